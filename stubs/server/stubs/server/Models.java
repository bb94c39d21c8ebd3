// Part of the API server replacement: it replaces the app's REST server, which can't be had here.
// The records it keeps in memory. Fields are public so that a test can read the server's state.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Models {
    private Models() {
    }

    /** A stored upload, served back at its url. */
    public static class StoredFile {
        public int id;
        public String title;
        public String url;
        public String contentType;
        public byte[] bytes;
    }

    public static class User {
        public int id;
        public String role;                 // "driver" or "passenger"
        public String mobile, name, family, email, gender, birthDate;
        public String bankName, bankOwner, bankShaba, bankCard;
        public String inviteCode;           // this user's own code (driver_invite_code)
        public Integer inviterId;
        public int wallet, totalScore, usedScore;
        public String mobileVerifiedAt, createdAt, updatedAt;
        public StoredFile picture;
        public String loginCode;            // the last code sent by SMS
        public long loginCodeExpiresAt;     // epoch millis
        public String loginCodeExpiresAtText;
        public String fcmToken, deviceCode;
        public Driver driver;               // null for a passenger
    }

    public static class Driver {
        public int id;
        public int userId;
        public String validatedAt;
        public boolean available;
        public float score;
        public int scoreCount;
        public Double lat, lng;             // last location sent
        public int degree;
        public String locationAt;
        public final List<Integer> roadIds = new ArrayList<>();
        public String createdAt;
    }

    public static class Car {
        public int id;
        public int userId;
        public int brandId, colorId, carTypeId;
        public Integer modelId;
        public String licencePlate;
        public StoredFile cardImage;
        public String validatedAt, createdAt, updatedAt;
    }

    public static class Invoice {
        public int id;
        public int userId;
        public String kind;                 // "trip" (a passenger's trip request) or "credit" (a driver's top-up)
        public int ownerId;                 // the trip request id or the credit id
        public int price, finalPrice, priceWithCommission;
        public float commission;
        public String payedAt, createdAt;
    }

    public static class Credit {
        public int id;
        public int userId;
        public int amount;
        public String payedAt, createdAt, updatedAt;
        public Invoice invoice;
    }

    public static class TripRequest {
        public int id;
        public int passengerId;
        public int roadId, carTypeId;
        public String tripType;             // "live" or "scheduled"
        public String status;               // "pending", "accepted" or "canceled"
        public String departureAt;
        public String departureCity, departureAddress, arrivalCity, arrivalAddress;
        public double departureLat, departureLng, arrivalLat, arrivalLng;
        public boolean confirmed, liveRequested;
        public Invoice invoice;
        public Integer tripId;              // set once a driver accepts
        public String canceledAt, createdAt, updatedAt;
        public Push push;                   // the TRIP_REQUEST push this request made
    }

    public static class Trip {
        public int id;
        public String code;
        public int requestId;
        public int driverUserId;
        public Integer carId;
        public String status;               // "registered" (unpaid), "ready", "done" or "canceled"
        public String statusReady;          // when it became ready
        public String departureAt, arrivalAt;
        public int duration;                // minutes
        public int totalPrice;
        public String canceledAt;
        public Integer canceledBy;          // user id
        public String goToPassengerAt, arriveToPassengerAt, tripStartAt, tripEndAt;
        public Integer passengerScore;      // the driver's "1" or "0" for the passenger
        public Float driverScore;           // the passenger's score for the driver
        public String createdAt, updatedAt;
    }

    public static class Turnover {
        public int id;
        public int userId;
        public int price;                   // signed change of the wallet
        public String cause;                // "credit", "trip" or "commission"
        public Integer tripId;
        public String createdAt;
    }

    /**
     * A push the server would send through Firebase: the app receives it as a RemoteMessage whose
     * data map is {@link #dataMap()}.
     */
    public static class Push {
        public final String subject;
        public final JsonElement payload;
        public final List<Integer> userIds;
        public final List<String> fcmTokens;

        Push(String subject, JsonElement payload, List<Integer> userIds, List<String> fcmTokens) {
            this.subject = subject;
            this.payload = payload;
            this.userIds = Collections.unmodifiableList(userIds);
            this.fcmTokens = Collections.unmodifiableList(fcmTokens);
        }

        /** The value of the message's "data" key: {"subject": ..., "payload": ...}. */
        public String data() {
            JsonObject o = new JsonObject();
            o.addProperty("subject", subject);
            o.add("payload", payload);
            return HttpIo.GSON.toJson(o);
        }

        /** The message's whole data map. */
        public Map<String, String> dataMap() {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("data", data());
            return m;
        }

        /** The payload as a JSON string. */
        public String payloadJson() {
            return HttpIo.GSON.toJson(payload);
        }

        @Override
        public String toString() {
            return "Push" + userIds + " " + data();
        }
    }
}
