/*
 * Gives the property names of BsiXFirstname as query constants.
 */
package ch.local.crm.server.persistence.orm;

/**
* attribute constants for type BsiXFirstname
*/
public interface BsiXFirstname_ {
  
  public static final String firstname = "firstname";
  public static final String gender = "gender";
  
  public static final String TABLE = "BsiXFirstname";

}
