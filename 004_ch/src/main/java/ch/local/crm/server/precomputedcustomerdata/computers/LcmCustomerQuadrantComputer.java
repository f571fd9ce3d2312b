/*
 * Rebuilds the customer quadrant table from a refreshed helper view, then records quadrant changes
 * in a dated history table. The rebuild refreshes materialized views while their indexes are set
 * unusable, and rebuilds those indexes afterwards. It then syncs bsi_x_customer_quadrant to
 * bsi_x_cust_quad_helper with a delete followed by an insert. The history step closes the open
 * history row of each customer whose quadrant changed and opens a new row dated today.
 */
package ch.local.crm.server.precomputedcustomerdata.computers;

import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnCodeType;

import com.drasavo.crm.server.core.persistence.JPA;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class LcmCustomerQuadrantComputer extends AbstractLcmCustomerDataComputer
{
  /**
   * Passes null for the column name and the index name, because this computer writes its own
   * tables in execRecalculate and never calls updateDataColumn.
   */
  public LcmCustomerQuadrantComputer()
  {
    super(LcmPrecomputedCustomerDataColumnCodeType.LcmPrecomputedCustomerQuadrantCode.UID, null, null);
  }

  @Override
  protected void execRecalculate() throws ProcessingException
  {
    // Must run before the history write, which reads bsi_x_customer_quadrant; swapping the two
    // calls would make the history record the previous run's quadrants.
    recalculateCustomerQuadrant();
    writeCustomerQuadrantHistory();
  }

  private void recalculateCustomerQuadrant() throws ProcessingException
  {
    SQL.callStoredProcedure("call bsi_index.make_index_unusable('bsi_x_customer_local_ch_idx1') ");
    SQL.callStoredProcedure("call bsi_index.make_index_unusable('bsi_x_customer_search_ch_idx1') ");
    SQL.callStoredProcedure("call bsi_index.refresh_mview('bsi_x_customer_local_ch') ");
    SQL.callStoredProcedure("call bsi_index.refresh_mview('bsi_x_customer_search_ch') ");

    SQL.callStoredProcedure("call bsi_index.rebuild_index('bsi_x_customer_local_ch_idx1') ");
    SQL.callStoredProcedure("call bsi_index.rebuild_index('bsi_x_customer_search_ch_idx1') ");

    // The helper view is refreshed after the two customer views, and its index is rebuilt before
    // the delete and insert below read from it.
    SQL.callStoredProcedure("call bsi_index.make_index_unusable('bsi_x_cust_quad_helper_idx1') ");
    SQL.callStoredProcedure("call bsi_index.refresh_mview('bsi_x_cust_quad_helper') ");
    //enable index
    SQL.callStoredProcedure("call bsi_index.rebuild_index('bsi_x_cust_quad_helper_idx1') ");
    // The quadrant table's own index stays unusable through the delete and insert, and is rebuilt
    // at the end of this method.
    SQL.callStoredProcedure("call bsi_index.make_index_unusable('bsi_x_customer_quadrant_idx1') ");

    // Removes each row whose key, type and quadrant are not found together in the helper, which
    // includes customers whose quadrant changed. Example: a customer stored with quadrant A but
    // listed in the helper with B loses its A row here.
    JPA.createNativeSQLQuery(
        "DELETE FROM bsi_x_customer_quadrant cq "
            + "WHERE NOT EXISTS (SELECT 0 "
            + "                  FROM   bsi_x_cust_quad_helper "
            + "                  WHERE  customer_key0_nr = cq.customer_key0_nr "
            + "                  AND    customer_type_id = cq.customer_type_id "
            + "                  AND    customer_quadrant_uid = cq.customer_quadrant_uid) " )
        .executeUpdate();

    // Adds helper rows for customers with no row of that key and type. Because this match ignores
    // the quadrant, it must follow the delete: a customer moving from A to B only gets its B row
    // once the A row is gone.
    JPA.createNativeSQLQuery(
        "INSERT INTO bsi_x_customer_quadrant (customer_key0_nr, customer_type_id, customer_quadrant_uid) "
            + "SELECT cqh.customer_key0_nr, "
            + "      cqh.customer_type_id, "
            + "       cqh.customer_quadrant_uid "
            + "FROM   bsi_x_cust_quad_helper cqh "
            + "WHERE NOT EXISTS (SELECT 0 "
            + "                  FROM   bsi_x_customer_quadrant "
            + "                  WHERE  customer_key0_nr = cqh.customer_key0_nr "
            + "                  AND    customer_type_id = cqh.customer_type_id) " )
        .executeUpdate();

    SQL.callStoredProcedure("call bsi_index.rebuild_index('bsi_x_customer_quadrant_idx1') ");
  }

  private void writeCustomerQuadrantHistory() throws ProcessingException
  {
    // changed_customers maps each quadrant row to its external join through DECODE (type 108224
    // pairs with 318594, any other with 318596) and keeps rows without an open history row for
    // that quadrant. Those rows carry number 0, match no history row while none is numbered 0, and
    // are inserted valid from today. The customers' current open rows match, get evt_valid_to set
    // to today, or are deleted if they were opened today. Example: a customer moving from A to B
    // has A closed and B opened today.
    JPA.createNativeSQLQuery(
        " MERGE INTO bsi_x_cust_quad_history cqh  "
        + "USING ( "
            + "     WITH changed_customers AS ( "
            + "          SELECT xejj.ext_join_nr, "
            + "                  xejj.ext_join_type_uid, "
            + "                  xcq.customer_quadrant_uid, "
            + "                  TRUNC(SYSDATE) evt_change "
            + "          FROM   bsi_x_customer_quadrant xcq "
            + "          JOIN   bsi_x_ext_join_join xejj "
            + "                 ON xcq.customer_key0_nr = xejj.join_nr "
            + "                 AND xcq.customer_type_id = DECODE(xejj.ext_join_type_uid, 108224, 318594, 318596) "
            + "          WHERE NOT EXISTS (SELECT 0 "
            + "                            FROM   bsi_x_cust_quad_history xcqh "
            + "                            WHERE  xcqh.ext_join_nr = xejj.ext_join_nr "
            + "                            AND    xcqh.ext_join_type_uid = xejj.ext_join_type_uid "
            + "                            AND    xcqh.customer_quadrant_uid = xcq.customer_quadrant_uid "
            + "                            AND    xcqh.evt_valid_to IS NULL)) "
            + "     SELECT 0 cust_quad_history_nr, "
            + "            xcc.ext_join_nr, "
            + "             xcc.ext_join_type_uid, "
            + "            xcc.customer_quadrant_uid, "
            + "            xcc.evt_change "
            + "     FROM   changed_customers xcc "
            + "     UNION ALL "
            + "     SELECT xcqh.cust_quad_history_nr, "
            + "            xcqh.ext_join_nr, "
            + "             xcqh.ext_join_type_uid, "
            + "             xcqh.customer_quadrant_uid, "
            + "             xcc.evt_change "
            + "     FROM   changed_customers xcc "
            + "     JOIN   bsi_x_cust_quad_history xcqh "
            + "            ON xcqh.ext_join_nr = xcc.ext_join_nr "
            + "            AND xcqh.ext_join_type_uid = xcc.ext_join_type_uid "
            + "            AND xcqh.evt_valid_to IS NULL) ncqh "
        + "     ON (cqh.cust_quad_history_nr = ncqh.cust_quad_history_nr) "
        + "     WHEN MATCHED THEN "
        + "          UPDATE SET cqh.evt_valid_to = ncqh.evt_change "
        + "          DELETE WHERE cqh.evt_valid_from = ncqh.evt_change "
        + "     WHEN NOT MATCHED THEN "
        + "          INSERT (cust_quad_history_nr, "
        + "                  ext_join_nr, "
        + "                  ext_join_type_uid, "
        + "                  evt_valid_from, "
        + "                  customer_quadrant_uid) "
        + "          VALUES (BSI_X_CUST_QUAD_HISTORY_ID_SEQ.nextval, "
        + "                  ncqh.ext_join_nr, "
        + "                  ncqh.ext_join_type_uid, "
        + "                  ncqh.evt_change, "
        + "                  ncqh.customer_quadrant_uid) "
        ).executeUpdate();

  }
}
