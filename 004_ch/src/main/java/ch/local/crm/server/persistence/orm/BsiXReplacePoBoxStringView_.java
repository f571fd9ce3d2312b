/*
 * Property names that BsiXReplacePoBoxStringView uses as keys for its stored column values.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXReplacePoBoxStringView_ {
  String TABLE = "BsiXReplacePoBoxStringView";
  
  String key = "key";
  String postalPoBoxGlobalTextKey = "postalPoBoxGlobalTextKey";
  String postalPoBoxText = "postalPoBoxText";
   
}
