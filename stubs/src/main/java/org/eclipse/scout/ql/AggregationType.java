// Stand-in for the framework's QL AggregationType: whether a select item is an aggregate, a plain (grouped) value or a constant.
package org.eclipse.scout.ql;

public enum AggregationType {
  NOT_AGGREGATED, AGGREGATED, CONSTANT_VALUE
}
