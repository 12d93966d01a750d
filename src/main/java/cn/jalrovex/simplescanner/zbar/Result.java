package cn.jalrovex.simplescanner.zbar;

/**
 * The project's copy of the scanner library's result: the decoded text of one code.
 */
public class Result {

    private final String contents;

    public Result(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
