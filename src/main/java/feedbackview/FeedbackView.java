package feedbackview;

/**
 * The feedback screen, as its presenter knows it.
 */
public interface FeedbackView {
}
