/*
 * Builds alias-qualified names for BsiXCaseStep. The superclass constructor prefixes the inherited
 * names with the same alias, and this class adds its own TABLE and three extra property names the
 * same way.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCaseStep_aliased  extends com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased {
	public final String ALIAS;
	public final String TABLE;

	public final String attributes;

	public final String editInconsistentProduct;
	public final String formdataSer;
	
	 public BsiXCaseStep_aliased() {
		this(null);
	 }

	 public BsiXCaseStep_aliased(String alias) {
		super(alias);
		final String tableAlias = alias != null ? " AS " + alias : "";
		final String attributeAlias = alias != null ? alias + "." : "";
		ALIAS = alias;
		TABLE = "BsiXCaseStep" + tableAlias ;
		
		attributes = attributeAlias + "attributes";
		editInconsistentProduct = attributeAlias + "editInconsistentProduct";
		formdataSer = attributeAlias + "formdataSer";
	 }

	 /**
	  * Returns this class's TABLE, e.g. "BsiXCaseStep AS s" for alias "s".
	  */
	 public String toString() {
		return TABLE;
	 }
}
