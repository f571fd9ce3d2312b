/*
 * Supplies the property names of BsiXFirstname, qualified by an optional alias. For example, alias
 * "f" gives "f.gender" and TABLE "BsiXFirstname AS f".
 */
package ch.local.crm.server.persistence.orm;

/**
* attribute constants for type BsiXFirstname
*/
public class BsiXFirstname_aliased {
  
  public final String firstname;
  public final String gender;
  
  public final String ALIAS;
  public final String TABLE;

  public BsiXFirstname_aliased(){
    this(null);
  }

  public BsiXFirstname_aliased(String alias){
    String ALIAS_STR = (alias != null ? " AS " + alias : "");
    String P_STR = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = "BsiXFirstname" + ALIAS_STR;
    this.firstname = P_STR+"firstname";
    this.gender = P_STR+"gender";
  }

  @Override
  public String toString(){
    return TABLE;
  }
}
