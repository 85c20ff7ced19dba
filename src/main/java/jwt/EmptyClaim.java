package jwt;

/**
 * Stands for a claim the token does not have: it reads as an empty list.
 */
public final class EmptyClaim extends JwtClaim {

    public EmptyClaim() {
        super(null);
    }
}
