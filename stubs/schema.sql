-- Stand-in for the product's server (not in the repo): the table of its users in MariaDB.
CREATE TABLE IF NOT EXISTS users (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    mailid VARCHAR(100),
    cellno VARCHAR(20) UNIQUE,
    dateofb VARCHAR(20),
    password VARCHAR(100)
);
