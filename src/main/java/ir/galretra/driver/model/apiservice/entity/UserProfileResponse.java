/*
 * Models a user profile reply as a tree of types that Gson fills from JSON. At the top are a
 * message and Data, which holds the personal, bank, score and wallet fields. Data contains a
 * Driver with a licence file and a list of Cars, and each car holds its type, brand, model and
 * color. Most values are read once and passed out through getters. The four bank-account fields
 * alone have setters, so a caller can edit them on a held Data object. Fields typed as Object
 * carry values whose shape is left open, and dates stay raw strings.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply: Gson fills message and data from their keys. If the data key is missing,
 * getData() returns null.
 */
public class UserProfileResponse {
    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final Data data;

    public UserProfileResponse(String message, Data data) {
        this.message = message;
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }


    /**
     * Unlike the other types in this tree, its fields are not final and it has no explicit
     * constructor. Gson builds it through the default no-argument constructor and then sets fields
     * by key. A key absent from the JSON leaves a reference field null and a number field 0.
     */
    public static class Data {
        /**
         * Object-typed fields such as this one hold whatever JSON value arrives. Null stays null,
         * a string becomes a String, a number becomes a Double and an object becomes a map, so
         * readers must test the runtime type before casting.
         */
        @SerializedName("account_number")
        private Object accountNumber;
        @SerializedName("address")
        private Object address;
        /**
         * The four bank_account_* strings are the only fields here with setters. Once a caller has
         * changed them, they may differ from what the server sent. Nothing here checks their
         * format or length.
         */
        @SerializedName("bank_account_bank_name")
        private String bankAccountBankName;
        @SerializedName("bank_account_card_number")
        private String bankAccountCardNumber;
        @SerializedName("bank_account_owner_name")
        private String bankAccountOwnerName;
        @SerializedName("bank_account_shaba_number")
        private String bankAccountShabaNumber;
        /**
         * Kept as the raw JSON string. No date parsing or validation happens, so a malformed value
         * passes through unchanged.
         */
        @SerializedName("birth_date")
        private String birthDate;
        @SerializedName("created_at")
        private String createdAt;
        /**
         * Nested driver record. It is null when the reply has no driver object, so getDriver()
         * results need a null check before reaching cars or the licence.
         */
        @SerializedName("driver")
        private Driver driver;
        @SerializedName("email")
        private String email;
        @SerializedName("email_verified_at")
        private Object emailVerifiedAt;
        @SerializedName("family")
        private String family;
        @SerializedName("gender")
        private String gender;
        @SerializedName("id")
        private int id;
        /**
         * These field names differ from their JSON keys, driver_invite_code and
         * driver_invite_link. Gson matches on the annotation value, so renaming the Java field is
         * harmless, but changing the annotation string breaks the mapping.
         */
        @SerializedName("driver_invite_code")
        private String inviteCode;
        @SerializedName("driver_invite_link")
        private String inviteLink;
        @SerializedName("inviter_id")
        private Object inviterId;
        /**
         * A JSON null leaves this null. No conversion to a time type takes place.
         */
        @SerializedName("login_token_expires_at")
        private String loginTokenExpiresAt;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("mobile_verified_at")
        private String mobileVerifiedAt;
        @SerializedName("name")
        private String name;
        @SerializedName("national_card")
        private Object nationalCard;
        @SerializedName("national_card_image_verified_at")
        private Object nationalCardImageVerifiedAt;
        @SerializedName("national_code")
        private Object nationalCode;
        @SerializedName("phone")
        private Object phone;
        /**
         * Typed with the shared picture response type, while a car's picture field is a plain
         * Object, so the two are read differently.
         */
        @SerializedName("picture")
        private BasePictureResponse picture;
        @SerializedName("postal_code")
        private Object postalCode;
        @SerializedName("register_type")
        private String registerType;
        @SerializedName("registrar_user_id")
        private Object registrarUserId;
        /**
         * Total and used scores arrive as two separate ints. No balance is derived from them here;
         * for example, 120 total and 45 used leaves the 75 difference to other code.
         */
        @SerializedName("total_score")
        private int totalScore;
        @SerializedName("updated_at")
        private String updatedAt;
        @SerializedName("used_score")
        private int usedScore;
        /**
         * Wallet amount as an int. A JSON null or a missing key reads as 0, which looks the same
         * as an empty wallet.
         */
        @SerializedName("wallet")
        private int wallet;

        /**
         * Returns the raw Object as Gson built it, with no conversion. The other Object getters
         * below behave the same way.
         */
        public Object getAccountNumber() {
            return accountNumber;
        }

        public Object getAddress() {
            return address;
        }

        public String getBankAccountBankName() {
            return bankAccountBankName;
        }

        public String getBankAccountCardNumber() {
            return bankAccountCardNumber;
        }

        public String getBankAccountOwnerName() {
            return bankAccountOwnerName;
        }

        public String getBankAccountShabaNumber() {
            return bankAccountShabaNumber;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public Driver getDriver() {
            return driver;
        }

        public String getEmail() {
            return email;
        }

        public Object getEmailVerifiedAt() {
            return emailVerifiedAt;
        }

        public String getFamily() {
            return family;
        }

        public String getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviteLink() {
            return inviteLink;
        }

        public Object getInviterId() {
            return inviterId;
        }

        public String getLoginTokenExpiresAt() {
            return loginTokenExpiresAt;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobileVerifiedAt() {
            return mobileVerifiedAt;
        }

        public String getName() {
            return name;
        }

        public Object getNationalCard() {
            return nationalCard;
        }

        public Object getNationalCardImageVerifiedAt() {
            return nationalCardImageVerifiedAt;
        }

        public Object getNationalCode() {
            return nationalCode;
        }

        public Object getPhone() {
            return phone;
        }

        public BasePictureResponse getPicture() {
            return picture;
        }

        public Object getPostalCode() {
            return postalCode;
        }

        public String getRegisterType() {
            return registerType;
        }

        public Object getRegistrarUserId() {
            return registrarUserId;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public int getUsedScore() {
            return usedScore;
        }

        public int getWallet() {
            return wallet;
        }

        /**
         * Replaces the value in place with no checks, and a null argument is stored as null. The
         * three setters that follow work the same way.
         */
        public void setBankAccountBankName(String bankAccountBankName) {
            this.bankAccountBankName = bankAccountBankName;
        }

        public void setBankAccountCardNumber(String bankAccountCardNumber) {
            this.bankAccountCardNumber = bankAccountCardNumber;
        }

        public void setBankAccountOwnerName(String bankAccountOwnerName) {
            this.bankAccountOwnerName = bankAccountOwnerName;
        }

        public void setBankAccountShabaNumber(String bankAccountShabaNumber) {
            this.bankAccountShabaNumber = bankAccountShabaNumber;
        }

        /**
         * Driver record with its own id, separate from the user id in Data. All its fields are
         * final and are set once by Gson or the constructor.
         */
        public static class Driver {
            @SerializedName("id")
            private final int id;
            @SerializedName("validated_at")
            private final String validatedAt;
            /**
             * Read as a float, so a JSON number like 4.75 becomes 4.75f and a longer decimal is
             * rounded to float precision. A missing score reads as 0.
             */
            @SerializedName("score")
            private final float score;
            /**
             * An int rather than a boolean, so the JSON must carry a number here. A null or an
             * absent key reads as 0.
             */
            @SerializedName("is_available")
            private final int isAvailable;
            @SerializedName("created_at")
            private final String createdAt;
            @SerializedName("driving_licence")
            private final DrivingLicence drivingLicence;
            @SerializedName("taxi_card")
            private final Object taxiCard;
            /**
             * Gson builds this list from the JSON array in array order, one Cars per element. An
             * absent or null array leaves it null rather than empty.
             */
            @SerializedName("cars")
            private final List<Cars> cars;

            public Driver(int id, String validatedAt, float score, int isAvailable, String createdAt, DrivingLicence drivingLicence, Object taxiCard, List<Cars> cars) {
                this.id = id;
                this.validatedAt = validatedAt;
                this.score = score;
                this.isAvailable = isAvailable;
                this.createdAt = createdAt;
                this.drivingLicence = drivingLicence;
                this.taxiCard = taxiCard;
                this.cars = cars;
            }

            /**
             * Hands back the held list itself, not a copy, so a caller that modifies the list
             * changes this Driver's cars.
             */
            public List<Cars> getCars() {
                return cars;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public DrivingLicence getDrivingLicence() {
                return drivingLicence;
            }

            public int getId() {
                return id;
            }

            public int getIsAvailable() {
                return isAvailable;
            }

            public float getScore() {
                return score;
            }

            public Object getTaxiCard() {
                return taxiCard;
            }

            public String getValidatedAt() {
                return validatedAt;
            }

            /**
             * One car of the driver, with its lookup values (type, brand, model and color) nested
             * as small objects. Each of these may be null if the JSON omits it.
             */
            public static class Cars {
                @SerializedName("id")
                private final int id;
                @SerializedName("licence_plate")
                private final String licencePlate;
                /**
                 * Kept as a string. A JSON null leaves it null, and nothing here checks whether
                 * the car is validated.
                 */
                @SerializedName("validated_at")
                private final String validatedAt;
                @SerializedName("created_at")
                private final String createdAt;
                @SerializedName("updated_at")
                private final String updatedAt;
                /**
                 * Typed as Object, unlike Data's picture field. A JSON null stays null, and an
                 * object value arrives as a generic map.
                 */
                @SerializedName("picture")
                private final Object picture;
                @SerializedName("card_image")
                private final Object cardImage;
                @SerializedName("car_type")
                private final CarType carType;
                @SerializedName("brand")
                private final Brand brand;
                @SerializedName("model")
                private final Model model;
                @SerializedName("color")
                private final Color color;

                public Cars(int id, String licencePlate, String validatedAt, String createdAt, String updatedAt, Object picture, Object cardImage, CarType carType, Brand brand, Model model, Color color) {
                    this.id = id;
                    this.licencePlate = licencePlate;
                    this.validatedAt = validatedAt;
                    this.createdAt = createdAt;
                    this.updatedAt = updatedAt;
                    this.picture = picture;
                    this.cardImage = cardImage;
                    this.carType = carType;
                    this.brand = brand;
                    this.model = model;
                    this.color = color;
                }

                public Brand getBrand() {
                    return brand;
                }

                public CarType getCarType() {
                    return carType;
                }

                public Object getCardImage() {
                    return cardImage;
                }

                public Color getColor() {
                    return color;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public int getId() {
                    return id;
                }

                public String getLicencePlate() {
                    return licencePlate;
                }

                public Model getModel() {
                    return model;
                }

                public Object getPicture() {
                    return picture;
                }

                public String getUpdatedAt() {
                    return updatedAt;
                }

                public String getValidatedAt() {
                    return validatedAt;
                }


                /**
                 * Color, Model and Brand share the same three keys (id, type and title) yet stay
                 * separate types. The declared type of each Cars field decides which class Gson
                 * builds.
                 */
                public static class Color {
                    @SerializedName("id")
                    private final int id;
                    @SerializedName("type")
                    private final String type;
                    @SerializedName("title")
                    private final String title;

                    public Color(int id, String type, String title) {
                        this.id = id;
                        this.type = type;
                        this.title = title;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getType() {
                        return type;
                    }
                }

                public static class Model {
                    @SerializedName("id")
                    private final int id;
                    @SerializedName("type")
                    private final String type;
                    @SerializedName("title")
                    private final String title;

                    public Model(int id, String type, String title) {
                        this.id = id;
                        this.type = type;
                        this.title = title;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getType() {
                        return type;
                    }
                }

                public static class Brand {
                    @SerializedName("id")
                    private final int id;
                    @SerializedName("type")
                    private final String type;
                    @SerializedName("title")
                    private final String title;

                    public Brand(int id, String type, String title) {
                        this.id = id;
                        this.type = type;
                        this.title = title;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getType() {
                        return type;
                    }
                }

                /**
                 * Differs from its siblings by having no type key. A type value sent in the JSON
                 * for car_type is ignored, since no field matches it.
                 */
                public static class CarType {
                    @SerializedName("id")
                    private final int id;
                    @SerializedName("title")
                    private final String title;

                    public CarType(int id, String title) {
                        this.id = id;
                        this.title = title;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }
                }

                /**
                 * {
                 * "id": 'int',
                 * "licence_plate": 'string',
                 * "validated_at": null,
                 * "created_at": 'date-time',
                 * "updated_at": 'date-time',
                 * "picture": null,
                 * "card_image": null,
                 * "car_type": {
                 * "id": 'int',
                 * "title": "string"
                 * },
                 * "brand": {
                 * "id": 'int',
                 * "type": "string",
                 * "title": "string"
                 * },
                 * "model": {
                 * "id": 'int',
                 * "type": "string",
                 * "title": "string"
                 * },
                 * "color": {
                 * "id": 'int',
                 * "type": "string",
                 * "title": "string"
                 * }
                 * }
                 */
            }

            /**
             * Describes the uploaded licence file: an id, a title, a URL string kept as-is without
             * parsing, and a size as an int.
             */
            public static class DrivingLicence {
                @SerializedName("id")
                private final int id;
                @SerializedName("title")
                private final String title;
                @SerializedName("url")
                private final String url;
                /**
                 * An int, so a size above 2,147,483,647 cannot be held and makes the parse fail
                 * rather than wrap.
                 */
                @SerializedName("size")
                private final int size;

                public DrivingLicence(int id, String title, String url, int size) {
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

            /**
             * "driving_licence": {
             * "id": "int",
             * "title": "string",
             * "url": "string",
             * "size": "int"
             * },
             * "taxi_card": null,
             */
        }

        /**
         * {
         * "id": 'int',
         * "validated_at": null,
         * "score": 'float',
         * "is_available": 'int',
         * "created_at": 'date-time',
         * "driving_licence": {
         * "id": "int",
         * "title": "string",
         * "url": "string",
         * "size": "int"
         * },
         * "taxi_card": null,
         * "cars": [
         * {}
         * ]
         * },
         */

    }

    /**
     * "data": {
     * "id": "int",
     * "name": "string",
     * "family": "string",
     * "gender": "null",
     * "email": "null",
     * "mobile": "string",
     * "email_verified_at": "null",
     * "mobile_verified_at": "date-time",
     * "birth_date": "string",
     * "login_token_expires_at": "null",
     * "address": "null",
     * "postal_code": "null",
     * "created_at": "date-time",
     * "updated_at": "date-time",
     * "register_type": "string",
     * "registrar_user_id": "null",
     * "inviter_id": "null",
     * "phone": "null",
     * "bank_account_card_number": "null",
     * "bank_account_shaba_number": "null",
     * "bank_account_bank_name": "null",
     * "bank_account_owner_name": "null",
     * "driver_invite_link": "string",
     * "driver_invite_code": "string",
     * "total_score": "int",
     * "used_score": "int",
     * "wallet": "int",
     * "account_number": "null",
     * "national_code": "null",
     * "national_card": "null",
     * "national_card_image_verified_at": "null",
     * "driver": {},
     * "picture": {}
     * }
     */

}
