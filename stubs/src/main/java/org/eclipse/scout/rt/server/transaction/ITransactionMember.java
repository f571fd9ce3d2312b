// Stand-in for the framework's ITransactionMember: a resource (e.g. a database session) taking part in a server transaction.
package org.eclipse.scout.rt.server.transaction;

public interface ITransactionMember {

  String getMemberId();

  /**
   * @return true if the member holds changes that must be committed
   */
  boolean needsCommit();

  /**
   * Prepares the commit; false vetoes it, which rolls back every member.
   */
  boolean commitPhase1();

  void commitPhase2();

  void rollback();

  /**
   * Frees the member's resources; called once at the end of the transaction, after commit or
   * rollback.
   */
  void release();
}
