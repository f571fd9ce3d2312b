/*
 * Holds the entity name and the property names of the contact action as string constants, so
 * callers can refer to them without retyping literals; each value equals its field name, and
 * interface fields are implicitly public, static and final.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisContactAction_ {

  /**
   * Same text as the TABLE that BsiXNovisContactAction_aliased builds when it is given no alias.
   */
  static String TABLE = "BsiXNovisContactAction"; 

  static String actionTypeKey = "actionTypeKey";
 
  static String addName = "addName";
 
  static String addressLanguageKey = "addressLanguageKey";
 
  static String building = "building";
 
  static String city = "city";
 
  static String contactTypeKey = "contactTypeKey";
 
  static String displayName = "displayName";
 
  static String evtCreate = "evtCreate";
 
  static String firstName = "firstName";
 
  static String houseNo = "houseNo";
 
  static String houseNoAdditional = "houseNoAdditional";
 
  static String joinNo = "joinNo";
 
  static String key = "key";
 
  static String languageKey = "languageKey";
 
  static String lastName = "lastName";
 
  static String namePrefix = "namePrefix";
 
  static String poBoxCity = "poBoxCity";
 
  static String poBoxText = "poBoxText";
 
  static String poBoxZipCode = "poBoxZipCode";
 
  static String salutationKey = "salutationKey";
 
  static String street = "street";
 
  static String title = "title";
 
  static String username = "username";
 
  static String zipCode = "zipCode";

}
