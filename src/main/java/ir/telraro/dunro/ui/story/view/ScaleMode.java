package ir.telraro.dunro.ui.story.view;

/**
 * An enum representing the different ways a component can scale.
 */
enum ScaleMode {
  /**
   * The component will only shrink, never grow.
   */
  SCALE_DOWN,
  /**
   * The component will only grow, never shrink.
   */
  SCALE_UP,
  /**
   * The component will scale up and down.
   */
  BOTH,
}
