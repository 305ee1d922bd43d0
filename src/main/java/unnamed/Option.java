/*
 * Key/value entity with a nullable row id, stored through OptionDao as registered in DaoSession;
 * plain fields with no checks.
 */
package unnamed;

public class Option {

    private Long optionId;
    private String optionKey;
    private String optionValue;

    public Option() {
    }

    /**
     * Arguments are id, key, value in that order; swapping the two strings still compiles because
     * both are String.
     */
    public Option(Long optionId, String optionKey, String optionValue) {
        this.optionId = optionId;
        this.optionKey = optionKey;
        this.optionValue = optionValue;
    }

    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public String getOptionKey() {
        return optionKey;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public String getOptionValue() {
        return optionValue;
    }

}
