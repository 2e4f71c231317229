package sections;

/** Gives the item sections of the current session; handed out by ChatSession. */
public interface ItemSectionProvider {
}
