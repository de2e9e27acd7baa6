/*
 * Three theme choices: follow the system, force dark, or force light.
 */
package app.chat3;

public enum ThemeMode {
    System,
    Dark,
    Light;
}
