/*
 * Static fields, so they are shared process-wide and kept only in memory; nothing saves them.
 */
package argentina.desarrollo.pointscounter;

/**
 * The group whose card was tapped last: MainActivity fills it before it opens Descripcion.
 */
public class TeamData {
    public static int groupNumber;
    public static String teamName;
    public static int totalPoints;
}
