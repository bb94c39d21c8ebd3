/*
 * Immutable Gson model for an app-version response: a message plus a Data object holding two
 * version records, read from the "last" and "last_support" keys. Each record carries the same
 * fields (platform, package name, version string and number, change log, deprecation time and
 * timestamps) plus a nested File describing a downloadable file. All fields are final and have no
 * setters; Gson does not call these constructors but fills the fields reflectively while parsing,
 * and after that no object can be changed. Last and LastSupport are separate classes, each with
 * its own File type, so a change to the JSON shape must be made in both.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class AppVersionResponse {
    /**
     * Gson-parsed instances never pass through this constructor, so any check added here would not
     * apply to them.
     */
    public AppVersionResponse(String message, Data data) {
        this.message = message;
        this.data = data;
    }

    @SerializedName("message")
    private final String message;

    /**
     * Null when the "data" key is missing or null in the JSON.
     */
    @SerializedName("data")
    private final Data data;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data {
        @SerializedName("last")
        private final Last last;

        /**
         * The parameter order matches the JSON keys by meaning, not by position; Gson ignores both
         * this order and the order of keys in the JSON.
         */
        public Data(Last last, LastSupport lastSupport) {
            this.last = last;
            this.lastSupport = lastSupport;
        }

        public Last getLast() {
            return last;
        }

        public LastSupport getLastSupport() {
            return lastSupport;
        }

        /**
         * This field is declared after the methods, but Gson maps fields by name, so its position
         * in the class has no effect.
         */
        @SerializedName("last_support")
        private final LastSupport lastSupport;


        /**
         * Same shape as Last but read from the "last_support" key; the two records are parsed
         * independently, and either one can be null.
         */
        public static class LastSupport {
            public LastSupport(int id, String platform, String packageName, Object sha1, String version, int versionNumber, String changeLog, int fileId, Object deprecatedAt, String createdAt, String updatedAt, File file) {
                this.id = id;
                this.platform = platform;
                this.packageName = packageName;
                this.sha1 = sha1;
                this.version = version;
                this.versionNumber = versionNumber;
                this.changeLog = changeLog;
                this.fileId = fileId;
                this.deprecatedAt = deprecatedAt;
                this.createdAt = createdAt;
                this.updatedAt = updatedAt;
                this.file = file;
            }

            @SerializedName("id")
            private final int id;

            @SerializedName("platform")
            private final String platform;

            @SerializedName("package_name")
            private final String packageName;

            /**
             * Typed as Object, so Gson picks the Java type from the JSON value: null stays null, a
             * string becomes a String, a number becomes a Double and an object becomes a map.
             * Callers must check the runtime type before casting.
             */
            @SerializedName("sha1")
            private final Object sha1;

            /**
             * version is a display string and versionNumber is an integer; comparing version
             * strings puts "1.10" before "1.9", while versionNumber compares numerically.
             */
            @SerializedName("version")
            private final String version;

            @SerializedName("version_number")
            private final int versionNumber;

            @SerializedName("change_log")
            private final String changeLog;

            /**
             * fileId and file.id are parsed separately, and nothing here checks that they match.
             */
            @SerializedName("file_id")
            private final int fileId;

            /**
             * Object-typed like sha1: a JSON null gives null, and a timestamp string gives a
             * String.
             */
            @SerializedName("deprecated_at")
            private final Object deprecatedAt;

            @SerializedName("created_at")
            private final String createdAt;

            @SerializedName("updated_at")
            private final String updatedAt;

            @SerializedName("file")
            private final File file;

            public String getChangeLog() {
                return changeLog;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public Object getDeprecatedAt() {
                return deprecatedAt;
            }

            public File getFile() {
                return file;
            }

            public int getFileId() {
                return fileId;
            }

            public int getId() {
                return id;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getPlatform() {
                return platform;
            }

            public Object getSha1() {
                return sha1;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getVersion() {
                return version;
            }

            public int getVersionNumber() {
                return versionNumber;
            }

            /**
             * Mirrors Last.File field for field but is a separate type, so an instance of one
             * cannot be assigned to the other.
             */
            public static class File {
                @SerializedName("id")
                private final int id;

                @SerializedName("title")
                private final String title;

                @SerializedName("url")
                private final String url;

                /**
                 * Parsed as an int, so a JSON value above 2147483647 or with a fractional part
                 * makes Gson fail the whole response.
                 */
                @SerializedName("size")
                private final int size;

                public File(int id, String title, String url, int size) {
                    this.id = id;
                    this.title = title;
                    this.url = url;
                    this.size = size;
                }

                public int getId() {
                    return id;
                }

                public int getSize() {
                    return size;
                }

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }
            }
        }

        /**
         * Record read from the "last" key, with the same fields and parsing behaviour as
         * LastSupport.
         */
        public static class Last {
            public Last(int id, String platform, String packageName, Object sha1, String version, int versionNumber, String changeLog, int fileId, Object deprecatedAt, String createdAt, String updatedAt, File file) {
                this.id = id;
                this.platform = platform;
                this.packageName = packageName;
                this.sha1 = sha1;
                this.version = version;
                this.versionNumber = versionNumber;
                this.changeLog = changeLog;
                this.fileId = fileId;
                this.deprecatedAt = deprecatedAt;
                this.createdAt = createdAt;
                this.updatedAt = updatedAt;
                this.file = file;
            }

            @SerializedName("id")
            private final int id;

            @SerializedName("platform")
            private final String platform;

            @SerializedName("package_name")
            private final String packageName;

            /**
             * The runtime type follows the JSON value here as well, so callers must check it
             * before casting.
             */
            @SerializedName("sha1")
            private final Object sha1;

            @SerializedName("version")
            private final String version;

            @SerializedName("version_number")
            private final int versionNumber;

            @SerializedName("change_log")
            private final String changeLog;

            @SerializedName("file_id")
            private final int fileId;

            @SerializedName("deprecated_at")
            private final Object deprecatedAt;

            @SerializedName("created_at")
            private final String createdAt;

            @SerializedName("updated_at")
            private final String updatedAt;

            @SerializedName("file")
            private final File file;

            public String getChangeLog() {
                return changeLog;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public Object getDeprecatedAt() {
                return deprecatedAt;
            }

            public File getFile() {
                return file;
            }

            public int getFileId() {
                return fileId;
            }

            public int getId() {
                return id;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getPlatform() {
                return platform;
            }

            public Object getSha1() {
                return sha1;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getVersion() {
                return version;
            }

            public int getVersionNumber() {
                return versionNumber;
            }

            /**
             * File type for the Last record; its url is returned exactly as parsed, with no
             * checks.
             */
            public static class File {
                @SerializedName("id")
                private final int id;

                @SerializedName("title")
                private final String title;

                @SerializedName("url")
                private final String url;

                @SerializedName("size")
                private final int size;

                public File(int id, String title, String url, int size) {
                    this.id = id;
                    this.title = title;
                    this.url = url;
                    this.size = size;
                }

                public int getId() {
                    return id;
                }

                public int getSize() {
                    return size;
                }

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
