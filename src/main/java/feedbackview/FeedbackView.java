package feedbackview;

/**
 * The feedback screen, as its presenter knows it (also met as e4.FeedbackView).
 */
public interface FeedbackView {
}
