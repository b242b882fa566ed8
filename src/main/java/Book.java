/**
 * A book in the collection of Program4, with its title, author and rating out of 5.
 */

public class Book {

    private String title;
    private String author;
    private double rating;

    public Book(String title, String author, double rating){
        this.title = title;
        this.author = author;
        this.rating = rating;
    }

    public String getTitle(){
        return this.title;
    }

    public String getAuthor(){
        return this.author;
    }

    /**
     * One line for the text pane, e.g. "Nimona by Noelle Stevenson, rated 4.2".
     */
    public String toString(){
        return title + " by " + author + ", rated " + rating;
    }
}
