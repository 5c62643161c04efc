// Stands in for the rxaa helper library (rxaa.df), which no registry serves: a callback of one value whose run
// may throw. Java, so Kotlin callers may take its parameter as nullable or not (a platform type).
package rxaa.df;

public interface Func1<T> {
    void run(T t) throws Exception;
}
