/*
 * String constants naming the BsiXTour entity and each of its persistent properties, matching the
 * names the entity uses in its property store.
 */
package ch.local.crm.server.tour;

public interface BsiXTour_ {
  public static final String TABLE = "BsiXTour";

  public static final String createdByUserKey = "createdByUserKey";
  public static final String evtEnd = "evtEnd";
  public static final String evtStart = "evtStart";
  public static final String key = "key";
  public static final String name = "name";
  public static final String structureSalesUid = "structureSalesUid";
  public static final String textLob = "textLob";
}
