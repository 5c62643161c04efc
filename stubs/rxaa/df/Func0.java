// Stands in for the rxaa helper library (rxaa.df), which no registry serves: a callback whose run may throw.
// Java, so Kotlin callers may take its parameter as nullable or not (a platform type).
package rxaa.df;

public interface Func0 {
    void run() throws Exception;
}
