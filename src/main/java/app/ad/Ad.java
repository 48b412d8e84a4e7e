package app.ad;

/**
 * An ad the ad layer has loaded; SystemUtils reports its events.
 */
public interface Ad {
}
