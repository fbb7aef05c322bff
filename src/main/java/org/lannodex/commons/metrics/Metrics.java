package org.lannodex.commons.metrics;

/** The app's metrics vocabulary: each event is logged under one of these categories. */
public final class Metrics {
    private Metrics() {
    }

    public enum Category {
        USER("User"),
        BACKGROUND("Background"),
        API("Api"),
        EDIT("Edit"),
        SYSTEM("System"),
        STATS("Stats"),
        ADS("Ads");

        private final String title;

        Category(String title) {
            this.title = title;
        }

        public final String getTitle() {
            return title;
        }
    }
}
