package ir.galretra.driver.model.repository.database;

import androidx.room.g_2;
import androidx.room.j;
import androidx.room.l;
import androidx.room.r.d_2;
import ir.galretra.driver.model.repository.database.dao.ActiveTripsDao_Impl;
import ir.galretra.driver.model.repository.database.dao.GalretraDao;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds the schema for the single active_trips table, the checks run against an opened database,
 * and one lazily created GalretraDao.
 */
public final class GalretraDatabase_Impl extends GalretraDatabase {
    /**
     * volatile is what lets getGalretraDao read this field outside the lock. A thread that sees a
     * non-null value also sees the fully constructed ActiveTripsDao_Impl.
     */
    private volatile GalretraDao activeTripsDao;

    @Override
    protected b.p.a.c_2 a(androidx.room.a_2 configuration) {
        // The overrides in this anonymous class are the only place the table is created, dropped
        // and checked. Keep them consistent with one another when the schema changes.
        l openHelper = new l(configuration, new l.a_2(1) {
            @Override
            public void a(b.p.a.b_2 _db) {
                _db.b("CREATE TABLE IF NOT EXISTS `active_trips` (`statusReady` TEXT, `id` INTEGER NOT NULL, `departure_at` TEXT, `arrival_at` TEXT, `duration` INTEGER NOT NULL, `status` TEXT, `total_price` INTEGER NOT NULL, `canceled_at` TEXT, `created_at` TEXT, `updated_at` TEXT, `request_id` INTEGER, `request_tripType` TEXT, `request_updatedAt` TEXT, `request_isConfirmed` INTEGER, `request_isLiveRequested` INTEGER, `request_departureAt` TEXT, `request_deletedAt` TEXT, `request_status` TEXT, `request_road_id` INTEGER, `request_road_duration` INTEGER, `request_road_departure_city_id` INTEGER, `request_road_departure_city_title` TEXT, `request_road_departure_city_geoPolygon` TEXT, `request_road_arrival_city_id` INTEGER, `request_road_arrival_city_title` TEXT, `request_road_arrival_city_geoPolygon` TEXT, `request_departure_address_city` TEXT, `request_departure_address_address` TEXT, `request_arrival_address_city` TEXT, `request_arrival_address_address` TEXT, `request_arrival_point_coordinates` TEXT, `request_arrival_point_type` TEXT, `request_departure_coordinates` TEXT, `request_departure_type` TEXT, `request_user_id` INTEGER, `request_user_name` TEXT, `request_user_family` TEXT, `request_user_nationalCode` TEXT, `request_user_mobile` TEXT, `request_user_phone` TEXT, `request_user_email` TEXT, `request_user_accountNumber` TEXT, `request_user_gender` TEXT, `request_user_birthDate` TEXT, `request_user_postalCode` TEXT, `request_user_address` TEXT, `request_user_mobileVerifiedAt` TEXT, `request_user_emailVerifiedAt` TEXT, `request_user_totalScore` INTEGER, `request_user_usedScore` INTEGER, `request_user_registrarUserId` TEXT, `request_user_registerType` TEXT, `request_user_inviteCode` TEXT, `request_user_inviterId` TEXT, `request_user_loginTokenExpiresAt` TEXT, `request_user_wallet` INTEGER, `request_user_updatedAt` TEXT, `request_user_createdAt` TEXT, `request_user_picture_size` INTEGER, `request_user_picture_id` INTEGER, `request_user_picture_title` TEXT, `request_user_picture_url` TEXT, `request_car_type_id` INTEGER, `request_car_type_title` TEXT, `request_invoice_payedAt` TEXT, `request_invoice_userId` INTEGER, `request_invoice_finalPrice` INTEGER, `request_invoice_priceWithCommission` INTEGER, `request_invoice_commission` REAL, `request_invoice_price` INTEGER, `request_invoice_createdAt` TEXT, `request_invoice_id` INTEGER, `response_id` INTEGER, `response_price` INTEGER, `response_goToPassengerAt` TEXT, `response_arriveToPassengerAt` TEXT, `response_tripStartAt` TEXT, `response_tripEndAt` TEXT, `response_createdAt` TEXT, `response_driver_id` INTEGER, `response_driver_validatedAt` TEXT, `response_driver_score` REAL, `response_driver_isAvailable` INTEGER, `response_driver_createdAt` TEXT, `response_driver_drivingLicence` TEXT, `response_driver_taxiCard` TEXT, `response_driver_user_id` INTEGER, `response_driver_user_name` TEXT, `response_driver_user_family` TEXT, `response_driver_user_nationalCode` TEXT, `response_driver_user_mobile` TEXT, `response_driver_user_phone` TEXT, `response_driver_user_email` TEXT, `response_driver_user_accountNumber` TEXT, `response_driver_user_gender` TEXT, `response_driver_user_birthDate` TEXT, `response_driver_user_postalCode` TEXT, `response_driver_user_address` TEXT, `response_driver_user_mobileVerifiedAt` TEXT, `response_driver_user_emailVerifiedAt` TEXT, `response_driver_user_totalScore` INTEGER, `response_driver_user_usedScore` INTEGER, `response_driver_user_registrarUserId` TEXT, `response_driver_user_registerType` TEXT, `response_driver_user_inviteCode` TEXT, `response_driver_user_inviterId` TEXT, `response_driver_user_loginTokenExpiresAt` TEXT, `response_driver_user_wallet` INTEGER, `response_driver_user_updatedAt` TEXT, `response_driver_user_createdAt` TEXT, `response_driver_user_picture_size` INTEGER, `response_driver_user_picture_id` INTEGER, `response_driver_user_picture_title` TEXT, `response_driver_user_picture_url` TEXT, `response_car_id` INTEGER, `response_car_licencePlate` TEXT, `response_car_validatedAt` TEXT, `response_car_createdAt` TEXT, `response_car_updatedAt` TEXT, `response_car_picture_size` INTEGER, `response_car_picture_id` INTEGER, `response_car_picture_title` TEXT, `response_car_picture_url` TEXT, `response_car_card_image_id` INTEGER, `response_car_card_image_title` TEXT, `response_car_card_image_url` TEXT, `response_car_card_image_size` INTEGER, `response_car_brand_id` INTEGER, `response_car_brand_type` TEXT, `response_car_brand_title` TEXT, `response_car_model_id` INTEGER, `response_car_model_type` TEXT, `response_car_model_title` TEXT, `response_car_color_id` INTEGER, `response_car_color_type` TEXT, `response_car_color_title` TEXT, PRIMARY KEY(`id`))");
                _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The string stored in row 42 is the same literal passed as the first string right
                // after this callback is closed. The two must stay equal. INSERT OR REPLACE
                // overwrites an existing row 42 instead of failing on the duplicate key, so
                // running this again leaves a single row.
                _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30fee20c954b3f032590e84d7b9198c3')");
            }

            @Override
            public void b(b.p.a.b_2 _db) {
                // IF EXISTS lets this run against a database that never had the table, without
                // raising an error. The table is dropped before each entry of g gets b with the
                // same handle.
                _db.b("DROP TABLE IF EXISTS `active_trips`");
                // g may be null, in which case the drop still happens and no entry is called. The
                // size is read once, so entries added to g during the loop are not visited.
                if (GalretraDatabase_Impl.this.g != null) {
                    int _size = GalretraDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j.b_2) GalretraDatabase_Impl.this.g.get(_i)).b(_db);
                    }
                }
            }

            @Override
            protected void c(b.p.a.b_2 _db) {
                // Same null guard and single size read as in b. Each entry receives a with the
                // handle, and nothing else happens here.
                if (GalretraDatabase_Impl.this.g != null) {
                    int _size = GalretraDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j.b_2) GalretraDatabase_Impl.this.g.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(b.p.a.b_2 _db) {
                // The handle is stored in field a before a(_db) and the entries' c run, so
                // anything those calls read from a already sees this _db. Moving this line below
                // them would expose an unset field.
                GalretraDatabase_Impl.this.a = _db;
                GalretraDatabase_Impl.this.a(_db);
                // Runs after the field assignment and a(_db) above. Each entry of g gets c with
                // the handle, in list order.
                if (GalretraDatabase_Impl.this.g != null) {
                    int _size = GalretraDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j.b_2) GalretraDatabase_Impl.this.g.get(_i)).c(_db);
                    }
                }
            }

            // Intentionally empty. Nothing runs at this point for this schema.
            @Override
            public void e(b.p.a.b_2 _db) {
            }

            @Override
            public void f(b.p.a.b_2 _db) {
                androidx.room.r.b_2.a(_db);
            }

            @Override
            protected l.b_2 g(b.p.a.b_2 _db) {
                // There are exactly 136 puts below, one per column in the CREATE statement.
                // HashMap rounds 136 up to 256 buckets with a resize threshold of 192, so filling
                // the map never rehashes.
                HashMap<String, d_2.a_2> _columnsActiveTrips = new HashMap(136);
                _columnsActiveTrips.put("statusReady", new d_2.a_2("statusReady", "TEXT", false, 0, null, 1));
                // The third argument is true for exactly the three columns the CREATE statement
                // marks NOT NULL (id, duration, total_price). The fourth is 1 only for id, the one
                // PRIMARY KEY column, and 0 for the rest. Flipping either value without changing
                // the SQL makes the check in g report a mismatch.
                _columnsActiveTrips.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsActiveTrips.put("departure_at", new d_2.a_2("departure_at", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("arrival_at", new d_2.a_2("arrival_at", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("duration", new d_2.a_2("duration", "INTEGER", true, 0, null, 1));
                _columnsActiveTrips.put("status", new d_2.a_2("status", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("total_price", new d_2.a_2("total_price", "INTEGER", true, 0, null, 1));
                _columnsActiveTrips.put("canceled_at", new d_2.a_2("canceled_at", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("created_at", new d_2.a_2("created_at", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("updated_at", new d_2.a_2("updated_at", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_id", new d_2.a_2("request_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_tripType", new d_2.a_2("request_tripType", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_updatedAt", new d_2.a_2("request_updatedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_isConfirmed", new d_2.a_2("request_isConfirmed", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_isLiveRequested", new d_2.a_2("request_isLiveRequested", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_departureAt", new d_2.a_2("request_departureAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_deletedAt", new d_2.a_2("request_deletedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_status", new d_2.a_2("request_status", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_id", new d_2.a_2("request_road_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_duration", new d_2.a_2("request_road_duration", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_departure_city_id", new d_2.a_2("request_road_departure_city_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_departure_city_title", new d_2.a_2("request_road_departure_city_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_departure_city_geoPolygon", new d_2.a_2("request_road_departure_city_geoPolygon", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_arrival_city_id", new d_2.a_2("request_road_arrival_city_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_arrival_city_title", new d_2.a_2("request_road_arrival_city_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_arrival_city_geoPolygon", new d_2.a_2("request_road_arrival_city_geoPolygon", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_departure_address_city", new d_2.a_2("request_departure_address_city", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_departure_address_address", new d_2.a_2("request_departure_address_address", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_arrival_address_city", new d_2.a_2("request_arrival_address_city", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_arrival_address_address", new d_2.a_2("request_arrival_address_address", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_arrival_point_coordinates", new d_2.a_2("request_arrival_point_coordinates", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_arrival_point_type", new d_2.a_2("request_arrival_point_type", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_departure_coordinates", new d_2.a_2("request_departure_coordinates", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_departure_type", new d_2.a_2("request_departure_type", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_id", new d_2.a_2("request_user_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_name", new d_2.a_2("request_user_name", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_family", new d_2.a_2("request_user_family", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_nationalCode", new d_2.a_2("request_user_nationalCode", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_mobile", new d_2.a_2("request_user_mobile", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_phone", new d_2.a_2("request_user_phone", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_email", new d_2.a_2("request_user_email", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_accountNumber", new d_2.a_2("request_user_accountNumber", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_gender", new d_2.a_2("request_user_gender", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_birthDate", new d_2.a_2("request_user_birthDate", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_postalCode", new d_2.a_2("request_user_postalCode", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_address", new d_2.a_2("request_user_address", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_mobileVerifiedAt", new d_2.a_2("request_user_mobileVerifiedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_emailVerifiedAt", new d_2.a_2("request_user_emailVerifiedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_totalScore", new d_2.a_2("request_user_totalScore", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_usedScore", new d_2.a_2("request_user_usedScore", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_registrarUserId", new d_2.a_2("request_user_registrarUserId", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_registerType", new d_2.a_2("request_user_registerType", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_inviteCode", new d_2.a_2("request_user_inviteCode", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_inviterId", new d_2.a_2("request_user_inviterId", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_loginTokenExpiresAt", new d_2.a_2("request_user_loginTokenExpiresAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_wallet", new d_2.a_2("request_user_wallet", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_updatedAt", new d_2.a_2("request_user_updatedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_createdAt", new d_2.a_2("request_user_createdAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_picture_size", new d_2.a_2("request_user_picture_size", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_picture_id", new d_2.a_2("request_user_picture_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_picture_title", new d_2.a_2("request_user_picture_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_picture_url", new d_2.a_2("request_user_picture_url", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_car_type_id", new d_2.a_2("request_car_type_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_car_type_title", new d_2.a_2("request_car_type_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_payedAt", new d_2.a_2("request_invoice_payedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_userId", new d_2.a_2("request_invoice_userId", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_finalPrice", new d_2.a_2("request_invoice_finalPrice", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_priceWithCommission", new d_2.a_2("request_invoice_priceWithCommission", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_commission", new d_2.a_2("request_invoice_commission", "REAL", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_price", new d_2.a_2("request_invoice_price", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_createdAt", new d_2.a_2("request_invoice_createdAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_id", new d_2.a_2("request_invoice_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_id", new d_2.a_2("response_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_price", new d_2.a_2("response_price", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_goToPassengerAt", new d_2.a_2("response_goToPassengerAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_arriveToPassengerAt", new d_2.a_2("response_arriveToPassengerAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_tripStartAt", new d_2.a_2("response_tripStartAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_tripEndAt", new d_2.a_2("response_tripEndAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_createdAt", new d_2.a_2("response_createdAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_id", new d_2.a_2("response_driver_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_validatedAt", new d_2.a_2("response_driver_validatedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_score", new d_2.a_2("response_driver_score", "REAL", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_isAvailable", new d_2.a_2("response_driver_isAvailable", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_createdAt", new d_2.a_2("response_driver_createdAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_drivingLicence", new d_2.a_2("response_driver_drivingLicence", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_taxiCard", new d_2.a_2("response_driver_taxiCard", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_id", new d_2.a_2("response_driver_user_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_name", new d_2.a_2("response_driver_user_name", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_family", new d_2.a_2("response_driver_user_family", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_nationalCode", new d_2.a_2("response_driver_user_nationalCode", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_mobile", new d_2.a_2("response_driver_user_mobile", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_phone", new d_2.a_2("response_driver_user_phone", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_email", new d_2.a_2("response_driver_user_email", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_accountNumber", new d_2.a_2("response_driver_user_accountNumber", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_gender", new d_2.a_2("response_driver_user_gender", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_birthDate", new d_2.a_2("response_driver_user_birthDate", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_postalCode", new d_2.a_2("response_driver_user_postalCode", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_address", new d_2.a_2("response_driver_user_address", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_mobileVerifiedAt", new d_2.a_2("response_driver_user_mobileVerifiedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_emailVerifiedAt", new d_2.a_2("response_driver_user_emailVerifiedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_totalScore", new d_2.a_2("response_driver_user_totalScore", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_usedScore", new d_2.a_2("response_driver_user_usedScore", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_registrarUserId", new d_2.a_2("response_driver_user_registrarUserId", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_registerType", new d_2.a_2("response_driver_user_registerType", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_inviteCode", new d_2.a_2("response_driver_user_inviteCode", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_inviterId", new d_2.a_2("response_driver_user_inviterId", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_loginTokenExpiresAt", new d_2.a_2("response_driver_user_loginTokenExpiresAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_wallet", new d_2.a_2("response_driver_user_wallet", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_updatedAt", new d_2.a_2("response_driver_user_updatedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_createdAt", new d_2.a_2("response_driver_user_createdAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_picture_size", new d_2.a_2("response_driver_user_picture_size", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_picture_id", new d_2.a_2("response_driver_user_picture_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_picture_title", new d_2.a_2("response_driver_user_picture_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_picture_url", new d_2.a_2("response_driver_user_picture_url", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_id", new d_2.a_2("response_car_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_licencePlate", new d_2.a_2("response_car_licencePlate", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_validatedAt", new d_2.a_2("response_car_validatedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_createdAt", new d_2.a_2("response_car_createdAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_updatedAt", new d_2.a_2("response_car_updatedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_picture_size", new d_2.a_2("response_car_picture_size", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_picture_id", new d_2.a_2("response_car_picture_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_picture_title", new d_2.a_2("response_car_picture_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_picture_url", new d_2.a_2("response_car_picture_url", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_card_image_id", new d_2.a_2("response_car_card_image_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_card_image_title", new d_2.a_2("response_car_card_image_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_card_image_url", new d_2.a_2("response_car_card_image_url", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_card_image_size", new d_2.a_2("response_car_card_image_size", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_brand_id", new d_2.a_2("response_car_brand_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_brand_type", new d_2.a_2("response_car_brand_type", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_brand_title", new d_2.a_2("response_car_brand_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_model_id", new d_2.a_2("response_car_model_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_model_type", new d_2.a_2("response_car_model_type", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_model_title", new d_2.a_2("response_car_model_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_color_id", new d_2.a_2("response_car_color_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_color_type", new d_2.a_2("response_car_color_type", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_color_title", new d_2.a_2("response_car_color_title", "TEXT", false, 0, null, 1));
                // Empty because the CREATE statement declares no foreign keys. Adding one to the
                // SQL requires a matching entry here, or the comparison fails.
                HashSet<d_2.b_2> _foreignKeysActiveTrips = new HashSet(0);
                // Empty because no index is created on active_trips. A new index needs an entry
                // here as well.
                HashSet<d_2.d_3> _indicesActiveTrips = new HashSet(0);
                d_2 _infoActiveTrips = new d_2("active_trips", _columnsActiveTrips, _foreignKeysActiveTrips, _indicesActiveTrips);
                // Reads the table as it actually exists through _db, so this detects any drift
                // between the stored schema and the expected one.
                d_2 _existingActiveTrips = d_2.a(_db, "active_trips");
                // A mismatch in any column, foreign key or index makes the two descriptions
                // unequal, and the method reports failure instead of throwing.
                if (_infoActiveTrips.equals(_existingActiveTrips)) {
                    return new l.b_2(true, null);
                }
                // The message prints both descriptions in full. With 136 columns it is long, so
                // compare the Expected and Found blocks line by line to find the drifted column.
                return new l.b_2(false, "active_trips(ir.galretra.driver.model.apiservice.entity.ActiveTripsResponse).\n Expected:\n" + _infoActiveTrips + "\n" + " Found:\n" + _existingActiveTrips);
            }
        }, "30fee20c954b3f032590e84d7b9198c3", "42ee2c242348793c49b77754bf4cdf8f");
        // The builder starts from configuration.b and receives configuration.c and the open helper
        // before builder.a() produces the configuration. The helper must be set before that final
        // call, since the built configuration is what configuration.a receives.
        b.p.a.c_2.b_2.a_2 builder = b.p.a.c_2.b_2.a(configuration.b);
        builder.a(configuration.c);
        builder.a(openHelper);
        b.p.a.c_2.b_2 helperConfiguration = builder.a();
        return configuration.a.a(helperConfiguration);
    }

    @Override
    protected g_2 d() {
        // active_trips is the only table name passed, and both maps are empty. A new table added
        // to the CREATE statements would also need naming here.
        return new g_2(this, new HashMap(0), new HashMap(0), "active_trips");
    }

    @Override
    public GalretraDao getGalretraDao() {
        // Fast path: once the instance exists, callers return it without taking the lock.
        if (this.activeTripsDao != null) {
            return this.activeTripsDao;
        }
        // Locks on this database object, so any other code synchronizing on the same instance
        // contends with the first call here.
        synchronized (this) {
            // Rechecked under the lock because another thread may have created the instance
            // between the first check and entering synchronized. This keeps the dao to one
            // ActiveTripsDao_Impl per database instance.
            if (this.activeTripsDao == null) {
                this.activeTripsDao = new ActiveTripsDao_Impl(this);
            }
            return this.activeTripsDao;
        }
    }
}
