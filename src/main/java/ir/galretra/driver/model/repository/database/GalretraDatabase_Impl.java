/*
 * Room's concrete database for a single table, active_trips. The anonymous RoomOpenHelper delegate
 * creates, drops, validates and opens that schema, and the helper built around it goes to the
 * configured SQLite open-helper factory. When the database opens, the delegate stores the handle
 * in mDatabase, starts the invalidation tracker for active_trips, and then calls each registered
 * callback. Each hook that receives a handle forwards that same handle to the mCallbacks entries.
 * clearAllTables deletes every row in a transaction, then checkpoints and vacuums. getGalretraDao
 * builds one dao bound to this instance the first time it is asked for.
 */
package ir.galretra.driver.model.repository.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import ir.galretra.driver.model.repository.database.dao.GalretraDao_Impl;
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
     * non-null value also sees the fully constructed GalretraDao_Impl.
     */
    private volatile GalretraDao activeTripsDao;

    /**
     * Builds the SupportSQLiteOpenHelper for this database. The helper returned here is the one
     * that super.getOpenHelper() hands back later in clearAllTables. The configuration supplies
     * the context, the file name and the factory, and the delegate supplies every schema step.
     * Nothing is opened in this method: the hooks below run only when the helper first opens the
     * database.
     */
    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The delegate is built with 1 as its schema version. The two hash strings after the
        // delegate are the identity and legacy hashes that RoomOpenHelper checks against the row
        // stored in room_master_table. The first hash must equal the value written in
        // createAllTables, or opening an existing file fails the identity check.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Runs three statements in order: the data table, the master table, and the master
            // row. Because of IF NOT EXISTS, running it again leaves existing tables as they are,
            // but the INSERT OR REPLACE still rewrites the hash row.
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Only id, duration and total_price are NOT NULL, and id is the single primary
                // key, so every other column accepts SQL NULL. Column names carry prefixes such as
                // request_, request_user_, response_driver_ and response_car_. Any column added,
                // removed or retyped here must get the same change in the map built in
                // onValidateSchema, or validation reports a mismatch on the next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `active_trips` (`statusReady` TEXT, `id` INTEGER NOT NULL, `departure_at` TEXT, `arrival_at` TEXT, `duration` INTEGER NOT NULL, `status` TEXT, `total_price` INTEGER NOT NULL, `canceled_at` TEXT, `created_at` TEXT, `updated_at` TEXT, `request_id` INTEGER, `request_tripType` TEXT, `request_updatedAt` TEXT, `request_isConfirmed` INTEGER, `request_isLiveRequested` INTEGER, `request_departureAt` TEXT, `request_deletedAt` TEXT, `request_status` TEXT, `request_road_id` INTEGER, `request_road_duration` INTEGER, `request_road_departure_city_id` INTEGER, `request_road_departure_city_title` TEXT, `request_road_departure_city_geoPolygon` TEXT, `request_road_arrival_city_id` INTEGER, `request_road_arrival_city_title` TEXT, `request_road_arrival_city_geoPolygon` TEXT, `request_departure_address_city` TEXT, `request_departure_address_address` TEXT, `request_arrival_address_city` TEXT, `request_arrival_address_address` TEXT, `request_arrival_point_coordinates` TEXT, `request_arrival_point_type` TEXT, `request_departure_coordinates` TEXT, `request_departure_type` TEXT, `request_user_id` INTEGER, `request_user_name` TEXT, `request_user_family` TEXT, `request_user_nationalCode` TEXT, `request_user_mobile` TEXT, `request_user_phone` TEXT, `request_user_email` TEXT, `request_user_accountNumber` TEXT, `request_user_gender` TEXT, `request_user_birthDate` TEXT, `request_user_postalCode` TEXT, `request_user_address` TEXT, `request_user_mobileVerifiedAt` TEXT, `request_user_emailVerifiedAt` TEXT, `request_user_totalScore` INTEGER, `request_user_usedScore` INTEGER, `request_user_registrarUserId` TEXT, `request_user_registerType` TEXT, `request_user_inviteCode` TEXT, `request_user_inviterId` TEXT, `request_user_loginTokenExpiresAt` TEXT, `request_user_wallet` INTEGER, `request_user_updatedAt` TEXT, `request_user_createdAt` TEXT, `request_user_picture_size` INTEGER, `request_user_picture_id` INTEGER, `request_user_picture_title` TEXT, `request_user_picture_url` TEXT, `request_car_type_id` INTEGER, `request_car_type_title` TEXT, `request_invoice_payedAt` TEXT, `request_invoice_userId` INTEGER, `request_invoice_finalPrice` INTEGER, `request_invoice_priceWithCommission` INTEGER, `request_invoice_commission` REAL, `request_invoice_price` INTEGER, `request_invoice_createdAt` TEXT, `request_invoice_id` INTEGER, `response_id` INTEGER, `response_price` INTEGER, `response_goToPassengerAt` TEXT, `response_arriveToPassengerAt` TEXT, `response_tripStartAt` TEXT, `response_tripEndAt` TEXT, `response_createdAt` TEXT, `response_driver_id` INTEGER, `response_driver_validatedAt` TEXT, `response_driver_score` REAL, `response_driver_isAvailable` INTEGER, `response_driver_createdAt` TEXT, `response_driver_drivingLicence` TEXT, `response_driver_taxiCard` TEXT, `response_driver_user_id` INTEGER, `response_driver_user_name` TEXT, `response_driver_user_family` TEXT, `response_driver_user_nationalCode` TEXT, `response_driver_user_mobile` TEXT, `response_driver_user_phone` TEXT, `response_driver_user_email` TEXT, `response_driver_user_accountNumber` TEXT, `response_driver_user_gender` TEXT, `response_driver_user_birthDate` TEXT, `response_driver_user_postalCode` TEXT, `response_driver_user_address` TEXT, `response_driver_user_mobileVerifiedAt` TEXT, `response_driver_user_emailVerifiedAt` TEXT, `response_driver_user_totalScore` INTEGER, `response_driver_user_usedScore` INTEGER, `response_driver_user_registrarUserId` TEXT, `response_driver_user_registerType` TEXT, `response_driver_user_inviteCode` TEXT, `response_driver_user_inviterId` TEXT, `response_driver_user_loginTokenExpiresAt` TEXT, `response_driver_user_wallet` INTEGER, `response_driver_user_updatedAt` TEXT, `response_driver_user_createdAt` TEXT, `response_driver_user_picture_size` INTEGER, `response_driver_user_picture_id` INTEGER, `response_driver_user_picture_title` TEXT, `response_driver_user_picture_url` TEXT, `response_car_id` INTEGER, `response_car_licencePlate` TEXT, `response_car_validatedAt` TEXT, `response_car_createdAt` TEXT, `response_car_updatedAt` TEXT, `response_car_picture_size` INTEGER, `response_car_picture_id` INTEGER, `response_car_picture_title` TEXT, `response_car_picture_url` TEXT, `response_car_card_image_id` INTEGER, `response_car_card_image_title` TEXT, `response_car_card_image_url` TEXT, `response_car_card_image_size` INTEGER, `response_car_brand_id` INTEGER, `response_car_brand_type` TEXT, `response_car_brand_title` TEXT, `response_car_model_id` INTEGER, `response_car_model_type` TEXT, `response_car_model_title` TEXT, `response_car_color_id` INTEGER, `response_car_color_type` TEXT, `response_car_color_title` TEXT, PRIMARY KEY(`id`))");
                // room_master_table holds one row with the schema's identity hash. RoomOpenHelper
                // reads this row when an existing database opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE is keyed on the id column, so repeated runs leave exactly one
                // row instead of failing on a duplicate key. The hash literal is the same string
                // passed as the first hash to RoomOpenHelper after the delegate. Changing one
                // without the other makes the stored and expected hashes differ.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30fee20c954b3f032590e84d7b9198c3')");
            }

            // The delegate hook that removes this schema's data table. It does not touch
            // room_master_table, so the hash row survives until createAllTables replaces it.
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // IF EXISTS lets this run against a database that never had the table, without
                // raising an error. The table is dropped before each entry of mCallbacks gets onDestructiveMigration with the
                // same handle.
                _db.execSQL("DROP TABLE IF EXISTS `active_trips`");
                // mCallbacks may be null, in which case the drop still happens and no entry is called. The
                // size is read once, so entries added to mCallbacks during the loop are not visited.
                if (GalretraDatabase_Impl.this.mCallbacks != null) {
                    int _size = GalretraDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GalretraDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs once, when the database file is first created; RoomOpenHelper has already
            // called createAllTables by then. The active_trips table therefore exists when the
            // callbacks receive the handle.
            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Same null guard and single size read as in dropAllTables. Each entry receives onCreate with the
                // handle, and nothing else happens here.
                if (GalretraDatabase_Impl.this.mCallbacks != null) {
                    int _size = GalretraDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GalretraDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            // Runs on every open, not only the first, after any creation or migration has
            // finished.
            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The handle is stored in field mDatabase before internalInitInvalidationTracker(_db) and the entries' onOpen run, so
                // anything those calls read from mDatabase already sees this _db. Moving this line below
                // them would expose an unset field.
                GalretraDatabase_Impl.this.mDatabase = _db;
                // The tracker is initialised with the same handle just stored, so change tracking
                // for active_trips is set up before any callback's onOpen can write to the table.
                GalretraDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // Runs after the field assignment and internalInitInvalidationTracker(_db) above. Each entry of mCallbacks gets onOpen with
                // the handle, in list order.
                if (GalretraDatabase_Impl.this.mCallbacks != null) {
                    int _size = GalretraDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GalretraDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            // Left empty: nothing runs after a migration, so the schema is validated just as it
            // was left.
            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            // Runs before migrations are applied to an existing file.
            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes the triggers Room uses to keep full-text-search tables in sync, so
                // migration statements do not fire them midway.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the TableInfo that the CREATE statement should produce, reads the live table
            // with TableInfo.read, and compares the two. A valid result lets the open continue. An
            // invalid one carries a message that RoomOpenHelper raises as an error, so a stale or
            // hand-edited file stops the open rather than being used.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // 136 is the number of put calls that follow, one per column in the CREATE
                // statement. Order does not matter here: columns are matched by name when the maps
                // are compared.
                HashMap<String, TableInfo.Column> _columnsActiveTrips = new HashMap(136);
                // In every Column the arguments are name, declared type, not-null flag,
                // primary-key position, default value, and origin. null as the default matches the
                // CREATE statement, which declares no DEFAULT clause for any column.
                _columnsActiveTrips.put("statusReady", new TableInfo.Column("statusReady", "TEXT", false, 0, null, 1));
                // The third argument is true for exactly the three columns the CREATE statement
                // marks NOT NULL (id, duration, total_price). The fourth is 1 only for id, the one
                // PRIMARY KEY column, and 0 for the rest. Flipping either value without changing
                // the SQL makes the check in onValidateSchema report a mismatch.
                _columnsActiveTrips.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Plain nullable TEXT columns: false and 0 mean no NOT NULL and no part of the
                // primary key.
                _columnsActiveTrips.put("departure_at", new TableInfo.Column("departure_at", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("arrival_at", new TableInfo.Column("arrival_at", "TEXT", false, 0, null, 1));
                // duration is one of the three NOT NULL columns, so its flag is true. Its key
                // position stays 0 because only id is in the primary key.
                _columnsActiveTrips.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsActiveTrips.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                // total_price is the third NOT NULL column. Its flag must stay true while the
                // CREATE statement says NOT NULL.
                _columnsActiveTrips.put("total_price", new TableInfo.Column("total_price", "INTEGER", true, 0, null, 1));
                _columnsActiveTrips.put("canceled_at", new TableInfo.Column("canceled_at", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
                // From here the request_ columns start. All are nullable, so a row can hold a trip
                // with no request data, and every value in this group reads back as SQL NULL.
                _columnsActiveTrips.put("request_id", new TableInfo.Column("request_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_tripType", new TableInfo.Column("request_tripType", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_updatedAt", new TableInfo.Column("request_updatedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_isConfirmed", new TableInfo.Column("request_isConfirmed", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_isLiveRequested", new TableInfo.Column("request_isLiveRequested", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_departureAt", new TableInfo.Column("request_departureAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_deletedAt", new TableInfo.Column("request_deletedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_status", new TableInfo.Column("request_status", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_id", new TableInfo.Column("request_road_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_duration", new TableInfo.Column("request_road_duration", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_departure_city_id", new TableInfo.Column("request_road_departure_city_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_departure_city_title", new TableInfo.Column("request_road_departure_city_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_departure_city_geoPolygon", new TableInfo.Column("request_road_departure_city_geoPolygon", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_arrival_city_id", new TableInfo.Column("request_road_arrival_city_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_arrival_city_title", new TableInfo.Column("request_road_arrival_city_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_road_arrival_city_geoPolygon", new TableInfo.Column("request_road_arrival_city_geoPolygon", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_departure_address_city", new TableInfo.Column("request_departure_address_city", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_departure_address_address", new TableInfo.Column("request_departure_address_address", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_arrival_address_city", new TableInfo.Column("request_arrival_address_city", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_arrival_address_address", new TableInfo.Column("request_arrival_address_address", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_arrival_point_coordinates", new TableInfo.Column("request_arrival_point_coordinates", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_arrival_point_type", new TableInfo.Column("request_arrival_point_type", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_departure_coordinates", new TableInfo.Column("request_departure_coordinates", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_departure_type", new TableInfo.Column("request_departure_type", "TEXT", false, 0, null, 1));
                // request_user_ columns follow. The types mirror the SQL exactly: INTEGER for ids,
                // scores and wallet, TEXT for everything else in this group.
                _columnsActiveTrips.put("request_user_id", new TableInfo.Column("request_user_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_name", new TableInfo.Column("request_user_name", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_family", new TableInfo.Column("request_user_family", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_nationalCode", new TableInfo.Column("request_user_nationalCode", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_mobile", new TableInfo.Column("request_user_mobile", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_phone", new TableInfo.Column("request_user_phone", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_email", new TableInfo.Column("request_user_email", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_accountNumber", new TableInfo.Column("request_user_accountNumber", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_gender", new TableInfo.Column("request_user_gender", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_birthDate", new TableInfo.Column("request_user_birthDate", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_postalCode", new TableInfo.Column("request_user_postalCode", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_address", new TableInfo.Column("request_user_address", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_mobileVerifiedAt", new TableInfo.Column("request_user_mobileVerifiedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_emailVerifiedAt", new TableInfo.Column("request_user_emailVerifiedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_totalScore", new TableInfo.Column("request_user_totalScore", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_usedScore", new TableInfo.Column("request_user_usedScore", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_registrarUserId", new TableInfo.Column("request_user_registrarUserId", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_registerType", new TableInfo.Column("request_user_registerType", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_inviteCode", new TableInfo.Column("request_user_inviteCode", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_inviterId", new TableInfo.Column("request_user_inviterId", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_loginTokenExpiresAt", new TableInfo.Column("request_user_loginTokenExpiresAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_wallet", new TableInfo.Column("request_user_wallet", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_updatedAt", new TableInfo.Column("request_user_updatedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_createdAt", new TableInfo.Column("request_user_createdAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_picture_size", new TableInfo.Column("request_user_picture_size", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_picture_id", new TableInfo.Column("request_user_picture_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_picture_title", new TableInfo.Column("request_user_picture_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_user_picture_url", new TableInfo.Column("request_user_picture_url", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_car_type_id", new TableInfo.Column("request_car_type_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_car_type_title", new TableInfo.Column("request_car_type_title", "TEXT", false, 0, null, 1));
                // request_invoice_ columns. These are nullable like the rest, even the price
                // fields, unlike the table-level total_price.
                _columnsActiveTrips.put("request_invoice_payedAt", new TableInfo.Column("request_invoice_payedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_userId", new TableInfo.Column("request_invoice_userId", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_finalPrice", new TableInfo.Column("request_invoice_finalPrice", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_priceWithCommission", new TableInfo.Column("request_invoice_priceWithCommission", "INTEGER", false, 0, null, 1));
                // One of only two REAL columns in the table. The declared type string must stay
                // REAL to match the CREATE statement, or the comparison fails on type.
                _columnsActiveTrips.put("request_invoice_commission", new TableInfo.Column("request_invoice_commission", "REAL", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_price", new TableInfo.Column("request_invoice_price", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_createdAt", new TableInfo.Column("request_invoice_createdAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("request_invoice_id", new TableInfo.Column("request_invoice_id", "INTEGER", false, 0, null, 1));
                // response_ columns start here. Like the request group, every one is nullable and
                // has key position 0.
                _columnsActiveTrips.put("response_id", new TableInfo.Column("response_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_price", new TableInfo.Column("response_price", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_goToPassengerAt", new TableInfo.Column("response_goToPassengerAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_arriveToPassengerAt", new TableInfo.Column("response_arriveToPassengerAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_tripStartAt", new TableInfo.Column("response_tripStartAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_tripEndAt", new TableInfo.Column("response_tripEndAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_createdAt", new TableInfo.Column("response_createdAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_id", new TableInfo.Column("response_driver_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_validatedAt", new TableInfo.Column("response_driver_validatedAt", "TEXT", false, 0, null, 1));
                // The other REAL column, response_driver_score. Its type string must match the
                // CREATE statement exactly for validation to pass.
                _columnsActiveTrips.put("response_driver_score", new TableInfo.Column("response_driver_score", "REAL", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_isAvailable", new TableInfo.Column("response_driver_isAvailable", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_createdAt", new TableInfo.Column("response_driver_createdAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_drivingLicence", new TableInfo.Column("response_driver_drivingLicence", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_taxiCard", new TableInfo.Column("response_driver_taxiCard", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_id", new TableInfo.Column("response_driver_user_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_name", new TableInfo.Column("response_driver_user_name", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_family", new TableInfo.Column("response_driver_user_family", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_nationalCode", new TableInfo.Column("response_driver_user_nationalCode", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_mobile", new TableInfo.Column("response_driver_user_mobile", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_phone", new TableInfo.Column("response_driver_user_phone", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_email", new TableInfo.Column("response_driver_user_email", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_accountNumber", new TableInfo.Column("response_driver_user_accountNumber", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_gender", new TableInfo.Column("response_driver_user_gender", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_birthDate", new TableInfo.Column("response_driver_user_birthDate", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_postalCode", new TableInfo.Column("response_driver_user_postalCode", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_address", new TableInfo.Column("response_driver_user_address", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_mobileVerifiedAt", new TableInfo.Column("response_driver_user_mobileVerifiedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_emailVerifiedAt", new TableInfo.Column("response_driver_user_emailVerifiedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_totalScore", new TableInfo.Column("response_driver_user_totalScore", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_usedScore", new TableInfo.Column("response_driver_user_usedScore", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_registrarUserId", new TableInfo.Column("response_driver_user_registrarUserId", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_registerType", new TableInfo.Column("response_driver_user_registerType", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_inviteCode", new TableInfo.Column("response_driver_user_inviteCode", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_inviterId", new TableInfo.Column("response_driver_user_inviterId", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_loginTokenExpiresAt", new TableInfo.Column("response_driver_user_loginTokenExpiresAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_wallet", new TableInfo.Column("response_driver_user_wallet", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_updatedAt", new TableInfo.Column("response_driver_user_updatedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_createdAt", new TableInfo.Column("response_driver_user_createdAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_picture_size", new TableInfo.Column("response_driver_user_picture_size", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_picture_id", new TableInfo.Column("response_driver_user_picture_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_picture_title", new TableInfo.Column("response_driver_user_picture_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_driver_user_picture_url", new TableInfo.Column("response_driver_user_picture_url", "TEXT", false, 0, null, 1));
                // response_car_ columns, including nested picture, card_image, brand, model and
                // color fields. All are nullable.
                _columnsActiveTrips.put("response_car_id", new TableInfo.Column("response_car_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_licencePlate", new TableInfo.Column("response_car_licencePlate", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_validatedAt", new TableInfo.Column("response_car_validatedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_createdAt", new TableInfo.Column("response_car_createdAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_updatedAt", new TableInfo.Column("response_car_updatedAt", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_picture_size", new TableInfo.Column("response_car_picture_size", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_picture_id", new TableInfo.Column("response_car_picture_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_picture_title", new TableInfo.Column("response_car_picture_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_picture_url", new TableInfo.Column("response_car_picture_url", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_card_image_id", new TableInfo.Column("response_car_card_image_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_card_image_title", new TableInfo.Column("response_car_card_image_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_card_image_url", new TableInfo.Column("response_car_card_image_url", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_card_image_size", new TableInfo.Column("response_car_card_image_size", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_brand_id", new TableInfo.Column("response_car_brand_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_brand_type", new TableInfo.Column("response_car_brand_type", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_brand_title", new TableInfo.Column("response_car_brand_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_model_id", new TableInfo.Column("response_car_model_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_model_type", new TableInfo.Column("response_car_model_type", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_model_title", new TableInfo.Column("response_car_model_title", "TEXT", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_color_id", new TableInfo.Column("response_car_color_id", "INTEGER", false, 0, null, 1));
                _columnsActiveTrips.put("response_car_color_type", new TableInfo.Column("response_car_color_type", "TEXT", false, 0, null, 1));
                // The last of the 136 entries, matching the last column before PRIMARY KEY in the
                // CREATE statement.
                _columnsActiveTrips.put("response_car_color_title", new TableInfo.Column("response_car_color_title", "TEXT", false, 0, null, 1));
                // Empty because the CREATE statement declares no foreign keys. A live table that
                // had any would not compare equal.
                HashSet<TableInfo.ForeignKey> _foreignKeysActiveTrips = new HashSet(0);
                // Empty because no index is created for active_trips.
                HashSet<TableInfo.Index> _indicesActiveTrips = new HashSet(0);
                // The expected description combines the table name, all 136 columns, and the two
                // empty sets.
                TableInfo _infoActiveTrips = new TableInfo("active_trips", _columnsActiveTrips, _foreignKeysActiveTrips, _indicesActiveTrips);
                // Reads the actual columns, foreign keys and indices of active_trips from the open
                // database. If the table were missing, the result would have no columns and would
                // not match.
                TableInfo _existingActiveTrips = TableInfo.read(_db, "active_trips");
                // Equality compares the table name, the column set and the key and index sets. A
                // single differing type or not-null flag on one column is enough to fail.
                if (_infoActiveTrips.equals(_existingActiveTrips)) {
                    // The message is null because there is nothing to report when the schemas
                    // match.
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The text names the entity class and prints both descriptions one after the
                // other, so a failure shows the expected and found column lists side by side.
                return new RoomOpenHelper.ValidationResult(false, "active_trips(ir.galretra.driver.model.apiservice.entity.ActiveTripsResponse).\n Expected:\n" + _infoActiveTrips + "\n" + " Found:\n" + _existingActiveTrips);
            }
        }, "30fee20c954b3f032590e84d7b9198c3", "42ee2c242348793c49b77754bf4cdf8f");
        // The builder starts from configuration.context and receives configuration.name and the open helper
        // before builder.build() produces the configuration. The helper must be set before that final
        // call, since the built configuration is what configuration.sqliteOpenHelperFactory receives.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
        // The factory from the Room configuration builds the real helper. That helper, not
        // openHelper itself, is what this method returns.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /**
     * Room calls this to build the tracker used for table-change notifications.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no database views. active_trips
        // is the only table name given, so observers can register for it alone; an observer naming
        // another table is rejected by the tracker.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "active_trips");
    }

    /**
     * Removes every row of active_trips but keeps the table and the master row, so the schema
     * stays valid for the next open.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed when the
        // database was built.
        super.assertNotMainThread();
        // Obtaining the writable database opens the file if needed, which runs the delegate hooks
        // above.
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Begun through Room rather than on _db directly, so Room's own transaction
            // bookkeeping is kept.
            super.beginTransaction();
            // DELETE keeps the table definition, unlike DROP, so validation still passes
            // afterwards.
            _db.execSQL("DELETE FROM `active_trips`");
            // Without this mark, endTransaction rolls the delete back. If execSQL throws, this
            // line is skipped and the rows stay.
            super.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction is always closed, even when the delete fails. The
            // checkpoint and VACUUM below then still run.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
            // transaction after endTransaction, the vacuum is skipped instead of raising an error.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns the same GalretraDao on every call for this database instance.
     */
    @Override
    public GalretraDao getGalretraDao() {
        // A fast path with no lock: once the field is set, callers never enter the synchronized
        // block again.
        if (this.activeTripsDao != null) {
            return this.activeTripsDao;
        }
        synchronized (this) {
            // Rechecked under the lock because another thread may have created the instance
            // between the first check and entering synchronized. This keeps the dao to one
            // GalretraDao_Impl per database instance.
            if (this.activeTripsDao == null) {
                // The dao is constructed with this database, so it runs its queries through this
                // instance and its open helper.
                this.activeTripsDao = new GalretraDao_Impl(this);
            }
            return this.activeTripsDao;
        }
    }
}
