/*
 * Groups a list of ChatItem under a title and subtitle, with a position and an expanded flag;
 * every field can be changed after construction.
 */
package app.chat.model;

import java.util.ArrayList;

public class ChatSection {

    /**
     * The constructor does not set this, so every new section starts collapsed.
     */
    private boolean expanded;
    private int position;
    private String title;
    private String subtitle;
    private ArrayList<ChatItem> items;

    public ChatSection(int position, String title, String subtitle, ArrayList<ChatItem> items) {
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        // Keeps the caller's list itself, so later changes to that list show through getItems.
        this.items = items;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ChatItem> getItems() {
        return items;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(ArrayList<ChatItem> items) {
        this.items = items;
    }
}
