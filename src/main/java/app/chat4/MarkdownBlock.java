package app.chat4;

/**
 * One block of a parsed markdown message: a CodeBlock, a Heading or a ListItem. It has no members;
 * the renderer tells the blocks apart by their class.
 */
public interface MarkdownBlock {
}
