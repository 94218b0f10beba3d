package app.favorites;

/** A Room database with only the Favorite table, for the DAO tests. */
public abstract class FavoriteTestDatabase extends k1.o_2 {
}
