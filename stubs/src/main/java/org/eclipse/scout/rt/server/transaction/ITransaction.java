// Stand-in for the framework's ITransaction: the unit of work of one server job, holding its members and failures.
package org.eclipse.scout.rt.server.transaction;

public interface ITransaction {

  void registerMember(ITransactionMember member);

  ITransactionMember getMember(String memberId);

  /**
   * A transaction with failures is rolled back instead of committed.
   */
  void addFailure(Throwable t);

  Throwable[] getFailures();

  boolean hasFailures();

  boolean isCancelled();

  /**
   * Marks the transaction as cancelled; it is then rolled back.
   */
  boolean cancel();
}
