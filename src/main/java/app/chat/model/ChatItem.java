/*
 * Mutable holder for one chat entry: name, summary, label, an optional count, and start and end
 * times, set and read through plain accessors.
 */
package app.chat.model;

public class ChatItem {

    private String name;
    private String summary;
    /**
     * Boxed, so it stays null until set, whereas the two times default to 0.
     */
    private Integer count;
    private String label;
    private long startTime;
    private long endTime;

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public Integer getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public String getSummary() {
        return summary;
    }

    public String getName() {
        return name;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Accepts null, which getCount then returns.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setName(String name) {
        this.name = name;
    }
}
