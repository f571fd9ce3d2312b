// Stand-in for the framework's QL IExpression: a piece of query text (a column, a function, a condition, a statement).
package org.eclipse.scout.ql;

public interface IExpression<T> extends CharSequence {
}
