package app.crop;

/** Bus event of the brush drawing status; it carries no data. */
public class DrawStatusEvent {
}
