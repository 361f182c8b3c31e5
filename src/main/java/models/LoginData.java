package models;

public final class LoginData {
    public final String id;
    public final String name;
    public final String userName;
    public final String password;
    public final String url;
    public final String type;

    public LoginData(String id, String name, String userName, String password, String url, String type) {
        this.id = id;
        this.name = name;
        this.userName = userName;
        this.password = password;
        this.url = url;
        this.type = type;
    }
}
