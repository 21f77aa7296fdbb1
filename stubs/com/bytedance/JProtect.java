// Stand-in for the maker's code-protection marker: an annotation that does nothing here.
package com.bytedance;

public @interface JProtect {
}
