/*
 * Opens Program4's window once and works its buttons and ask dialogs; every helper clears the text
 * pane before pressing, so the pane then holds just that action's output. The tests share one
 * collection, so each starts by pressing Create Test Data.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import ecs100.UI;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Program4Test {
    private static final String DASHES = "----------------------";
    private static final String NOT_ADDED = "Book not added: book conflicts with an existing book, or has an invalid rating.\n";

    @BeforeAll
    static void open() {
        new Program4().setupGUI();
    }

    @Test
    void createTestDataReplacesTheCollectionWithEightBooks() {
        List<String> books = listed("Create Test Data");
        assertEquals(8, books.size());
        assertEquals("Gideon the Ninth by Tamsyn Muir, rated 4.2", books.get(0));
        // Pressing Create Test Data again lists the same eight books, not sixteen, so it replaces
        // the collection.
        assertEquals(books, listed("Create Test Data"));
        assertEquals(books, listed("Show Collection"));
    }

    @Test
    void searchPrintsTheBooksWhoseTitleOrAuthorHoldsTheKeyword() {
        listed("Create Test Data");
        search("Ninth", "Gideon the Ninth by Tamsyn Muir, rated 4.2\nHarrow the Ninth by Tamsyn Muir, rated 4.4\n");
        search("Hawking", "A Brief History of Time by Stephen Hawking, rated 4.2\n");
        // The lower-case keyword finds nothing where "Ninth" found two, so matching is
        // case-sensitive.
        search("ninth", "no matching books found\n");
    }

    @Test
    void addBookAddsANewBookRatedUpToFive() {
        listed("Create Test Data");
        addBook("Dune", "Frank Herbert", "5", "Book added!\n");
        List<String> books = listed("Show Collection");
        assertEquals(9, books.size());
        // The new book is listed last, at index 8, and the rating 5 prints as 5.0.
        assertEquals("Dune by Frank Herbert, rated 5.0", books.get(8));
    }

    @Test
    void addBookRefusesABadRatingOrATitleAlreadyThere() {
        List<String> books = listed("Create Test Data");
        addBook("Dune", "Frank Herbert", "5.5", NOT_ADDED);
        addBook("Dune", "Frank Herbert", "-1", NOT_ADDED);
        // Nimona is refused for its title alone, though the author differs.
        addBook("Nimona", "Someone Else", "3", NOT_ADDED);
        // Refused books leave the collection as it was.
        assertEquals(books, listed("Show Collection"));
    }

    /**
     * Presses the button and returns the books listed between the dashed lines.
     */
    private static List<String> listed(String button) {
        UI.clearText();
        OpenWindow.click(button);
        // The pane must pass the three header lines and end with the closing dashes line before it
        // is read.
        OpenWindow.waitFor(() -> OpenWindow.text().lines().count() > 3 && OpenWindow.text().endsWith("\n" + DASHES + "\n"));
        List<String> lines = OpenWindow.text().lines().toList();
        assertEquals(List.of(DASHES, "      Collection      ", DASHES), lines.subList(0, 3));
        // Drops the three header lines and the closing dashes line.
        return lines.subList(3, lines.size() - 1);
    }

    private static void search(String keyword, String expected) {
        UI.clearText();
        OpenWindow.click("searchByTitleOrAuthor");
        OpenWindow.answer(keyword);
        OpenWindow.shows(expected);
    }

    private static void addBook(String title, String author, String rating, String expected) {
        UI.clearText();
        OpenWindow.click("addBook");
        // Each answer waits for its own dialog, so the title, author and rating are given in the
        // order they are asked.
        OpenWindow.answer(title);
        OpenWindow.answer(author);
        OpenWindow.answer(rating);
        OpenWindow.shows(expected);
    }
}
