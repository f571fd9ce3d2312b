/*
 * Adds the BsiXCaseStep table name and three extra property names to the constants inherited from
 * BsiCaseStep_.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXCaseStep_  extends com.drasavo.crm.server.core.process.pcase.BsiCaseStep_ {
	public static final String TABLE = "BsiXCaseStep";

	public static final String attributes = "attributes";

	public static final String editInconsistentProduct = "editInconsistentProduct";
	
	public static final String formdataSer = "formdataSer";

}
