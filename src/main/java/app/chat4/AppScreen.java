/*
 * Five destinations; Chat is declared first, so its ordinal is 0.
 */
package app.chat4;

/**
 * The app's full-screen destinations: the chat screen and the four screens the drawer opens.
 */
public enum AppScreen {
    Chat,
    Agents,
    Settings,
    Remote,
    Imagine
}
