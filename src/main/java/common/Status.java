package common;

/**
 * One status, shayari, joke or saying. Its text may hold tags such as <br>, which the status
 * screen strips and the list renders.
 */
public class Status {
    private final String text;

    public Status(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
