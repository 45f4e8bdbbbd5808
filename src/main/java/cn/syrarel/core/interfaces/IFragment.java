/*
 * Extends IActivityInit without adding anything, so implementers provide exactly its four hooks.
 */
package cn.syrarel.core.interfaces;

public interface IFragment extends IActivityInit{
}
