package unnamed;

public interface ErrorReporter2 {
    Object transform(cn0 continuation, Object obj);

    Object convert(Object obj);
}
