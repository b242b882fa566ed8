import ecs100.UI;

import java.util.ArrayList;

/**
 * Program 4
 */

public class Program4 {
    private ArrayList<Book> collection = new ArrayList<Book>();
    
    
    /**
     * Search the collection for books with a given title or author
     **/
    public void searchByTitleOrAuthor(String keyword){
        boolean exists = false;
        for (Book b: collection){
            // Matching is a case-sensitive substring test, so an empty keyword matches every book.
            if (b.getTitle().contains(keyword) || b.getAuthor().contains(keyword)){
                UI.println(b.toString());
                exists = true;
            }
        }

        if (!exists) UI.println("no matching books found");
    }

    /**
     * Add a book to the collection. if the rating is <0 or >5, don't add the book. If a book with the same
     * title already exists don't add the book.
     * @param title The title of the book to add.
     * @param author the author of the book to add.
     * @param rating the rating of the book.
     * @return returns false if the book was not successfully added
     */
    public boolean addBook(String title, String author, double rating){

        // Ratings of exactly 0 and 5 are accepted.
        if (rating < 0 || rating > 5){
            return false;
        }

        Book b = new Book(title, author, rating);
        for (Book other: collection){
            // Duplicates are judged by exact, case-sensitive title only. A same-titled book by
            // another author is rejected.
            if (other.getTitle().equals(b.getTitle())) return false;
        }

        collection.add(b);
        return true;
    }

    
    /**
     * Create a test data of 8 books
     **/
    public void createTestData(){
        // Clearing first means the test data replaces the collection rather than adding to it.
        // These entries skip addBook and its rating and title checks.
        collection.clear();
        collection.add(new Book("Gideon the Ninth","Tamsyn Muir",  4.2));
        collection.add(new Book("Harrow the Ninth","Tamsyn Muir", 	4.4));
        collection.add(new Book("This Is How You Lose the Time War","Amal El-Mohtar and Max Gladstone",  4.0));
        collection.add(new Book("World War Z","Max Brooks",  4.0));
        collection.add(new Book("Highway Bodies","Alison Evans",  4.0));
        collection.add(new Book("Nimona","Noelle Stevenson",  4.2));
        collection.add(new Book("The Witch Boy","Molly Ostertag",   4.9));
        collection.add(new Book("A Brief History of Time","Stephen Hawking",  4.2));
        printCollection();
    }
    
    
    /**
     * Print the collection in the text pane
     **/
    public void printCollection(){
         UI.clearText();
         UI.println("----------------------");
         UI.println("      Collection      ");
         UI.println("----------------------");
         for (Book b: collection){
             UI.println(b.toString());
         } 
         UI.println("----------------------");
    }

    /**
        Ask the user for a books details, and add it to the list
     */
    public void doAddBook(){
        String title = UI.askString("Enter title:");
        String author = UI.askString("Enter author:");
        double rating = UI.askDouble("Enter rating out of 5.0:");
        if (addBook(title, author, rating)) {
            UI.println("Book added!");
        } else {
            // addBook returns only a boolean, so one message covers both rejection causes.
            UI.println("Book not added: book conflicts with an existing book, or has an invalid rating.");
        }

    }
    public void setupGUI() {
        UI.initialise();
        UI.addButton("Create Test Data", this::createTestData);
        UI.addButton("Show Collection", this::printCollection);
        UI.addButton("searchByTitleOrAuthor", ()->{
            searchByTitleOrAuthor(UI.askString("Enter keyword:"));
        });
        UI.addButton("addBook", this::doAddBook);
        UI.addButton("Quit", UI::quit);
        UI.setWindowSize(700, 500);
        // A divider of 1.0 gives the whole window to the text pane.
        UI.setDivider(1.0);
    }
 
 
    public static void main(String[] arguments) {
        new Program4().setupGUI();
    }
 }
