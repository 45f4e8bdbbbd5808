/*
 * An empty class with no fields or methods, so it holds no data.
 */
package cn.syrarel.yxy;

public class DataBindingInfo {
}
