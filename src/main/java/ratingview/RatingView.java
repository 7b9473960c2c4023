package ratingview;

/**
 * The rate-a-driver screen; its presenter only reports back through the callbacks it is given.
 */
public interface RatingView {
}
