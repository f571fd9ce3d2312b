/*
 * String constants naming the entity and its properties, matching the slot names the entity uses
 * in its property store.
 */
package ch.local.crm.server.directory.distributionarea;

public interface BsiXUcDistributionArea_ {

  public static final String TABLE = "BsiXUcDistributionArea";

  public static final String directoryUid = "directoryUid";

  public static final String key = "key";

  public static final String structureSalesUid = "structureSalesUid";
}
