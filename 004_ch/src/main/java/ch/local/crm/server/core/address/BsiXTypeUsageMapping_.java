/*
 * Entity and property name constants for building BsiXTypeUsageMapping queries.
 */
package ch.local.crm.server.core.address;

 public interface BsiXTypeUsageMapping_ {
   String TABLE = "BsiXTypeUsageMapping";
   String key = "key";
   String typeUid = "typeUid";
   String usageUid = "usageUid";
 }
