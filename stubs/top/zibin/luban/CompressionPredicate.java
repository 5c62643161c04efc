// Stand-in for Luban (top.zibin:Luban, not served): compresses pictures larger than the limit into the target folder as smaller JPEGs.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
