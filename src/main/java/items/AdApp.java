/*
 * One promoted app from the server's list; the loader requires name and link, while a missing
 * description or icon becomes an empty string.
 */
package items;

/**
 * One promoted app from the promotion server.
 */
public class AdApp {
    public String name;
    public String description;
    public String iconUrl;
    public String link;

    public AdApp(String name, String description, String iconUrl, String link) {
        this.name = name;
        this.description = description;
        this.iconUrl = iconUrl;
        this.link = link;
    }
}
