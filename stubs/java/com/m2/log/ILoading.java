// Stand-in for the maker's unpublished base library (com.m2.log.ILoading): marks a loading dialog.
package com.m2.log;

public interface ILoading {
}
