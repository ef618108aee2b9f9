/*
 * Two enums map each choice to a short string code, and toString returns that code, so printing or
 * concatenating a constant yields its code rather than its constant name.
 */
package unnamed;

public class AdSettings2 {

    public enum AdNetwork {
        FAN("fan"),
        ADMOB("adm"),
        DFP("pub"),
        OFF("off");

        private final String value;

        AdNetwork(String type) {
            this.value = type;
        }

        /**
         * toString delegates to getValue, so FAN prints as fan and not as FAN.
         */
        @Override
        public String toString() {
            return getValue();
        }

        public String getValue() {
            return value;
        }
    }

    public enum NativeAdMode {
        ADVANCED("normal"),
        UNIFIED("unified"),
        OFF("off");

        private final String value;

        NativeAdMode(String type) {
            this.value = type;
        }

        @Override
        public String toString() {
            return getValue();
        }

        public String getValue() {
            return value;
        }
    }
}
