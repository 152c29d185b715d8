/*
 * Parses a dotted version string into a comparable major, minor and patch triple, where missing
 * parts stay -1.
 */
package unnamed;

public class VersionParser {
    public static Version parseVersion(String version) {
        int major = -1;
        int minor = -1;
        int micro = -1;
        if (version != null) {
            String[] parts = version.split("\\.");
            if (parts.length == 0) {
                return new Version(major, minor, micro);
            }
            major = Integer.parseInt(parts[0]);
            if (parts.length >= 2) {
                minor = Integer.parseInt(parts[1]);
                if (parts.length >= 3) {
                    micro = Integer.parseInt(parts[2]);
                }
            }
        }
        return new Version(major, minor, micro);
    }

    public static class Version implements Comparable<Version> {
        public int major;
        public int minor;
        public int patch;

        public Version(int major, int minor, int patch) {
            this.major = major;
            this.minor = minor;
            this.patch = patch;
        }

        @Override
        public int compareTo(Version other) {
            if (other == null) {
                return 1;
            }

            if (this.major != other.major) {
                return this.major - other.major;
            }

            if (this.minor != other.minor) {
                return this.minor - other.minor;
            }

            return this.patch - other.patch;
        }

        @Override
        public String toString() {
            // Missing parts print as -1, so 1.2 prints as "1.2.-1".
            return String.valueOf(major) + "." + String.valueOf(minor) + "." + patch;
        }
    }
}
