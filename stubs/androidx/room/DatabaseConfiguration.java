package androidx.room;

/**
 * Stand-in for Room's DatabaseConfiguration (androidx.room), whose runtime is not in the build:
 * only its type, which ActionDispatchCallback's kind 0 hands to RoomDatabase.c.
 */
public class DatabaseConfiguration {
}
